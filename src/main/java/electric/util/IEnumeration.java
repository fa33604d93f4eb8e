package electric.util;

/**
 * Marks a class whose instances are written by value and read back through its static fromString.
 */
public interface IEnumeration
{
}

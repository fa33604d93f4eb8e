package electric.util.holder;

/**
 * A holder for an out parameter: its public field value is filled from the reply.
 */
public interface IOut
{
}

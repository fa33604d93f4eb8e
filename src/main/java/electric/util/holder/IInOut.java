package electric.util.holder;

/**
 * A holder for an in-out parameter: its public field value is sent, and replaced from the reply.
 */
public interface IInOut extends IOut
{
}

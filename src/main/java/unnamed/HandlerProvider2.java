/*
 * Supplies the PendingMessageHandler that answers method-channel calls.
 */
package unnamed;

public interface HandlerProvider2
{
    PendingMessageHandler getHandler();
}

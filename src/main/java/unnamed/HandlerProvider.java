/*
 * Exposes a single accessor through which callers obtain the shared PushMessagingHandler.
 */
package unnamed;

public interface HandlerProvider {
  PushMessagingHandler getHandler();
}

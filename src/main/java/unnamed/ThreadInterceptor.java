package unnamed;

/** Decides, before a thread is shown, whether the host app takes it over instead. */
public interface ThreadInterceptor {
  /** An empty result lets the thread be shown. May block; never called on the main thread. */
  InterceptResult shouldIntercept(Channel channel, NotificationThread thread);
}

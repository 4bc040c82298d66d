package unnamed;

/** An application that builds and holds the notification library's component itself. */
public interface ComponentHost {
  Object component();
}

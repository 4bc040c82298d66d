package unnamed;

/** Why a thread was intercepted. */
public enum InterceptReason {
  UNKNOWN
}

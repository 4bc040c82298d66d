package unnamed;

/**
 * Hands out a value of T on each call of b; ValueProvider under its short name.
 */
public interface gxz<T> {
  T b();
}

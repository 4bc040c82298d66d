package unnamed;

/**
 * A run of sample bytes handed to a Sink. data is the backing array; a new store holds size zero
 * bytes unless a size is given.
 */
public final class ByteStore<T> {
  public T data;

  @SuppressWarnings("unchecked")
  public ByteStore() {
    this.data = (T) new byte[0];
  }

  @SuppressWarnings("unchecked")
  public ByteStore(int size) {
    this.data = (T) new byte[size];
  }
}

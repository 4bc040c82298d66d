package unnamed;

/**
 * Takes the bytes of encoded samples: init starts a new track's output, write appends length
 * bytes of data.
 */
public interface Sink {
  void init(Object format);

  void write(ByteStore data, int length);
}

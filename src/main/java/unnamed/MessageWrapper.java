package unnamed;

/**
 * A message that can be written out, as bytes or as a ByteMessage.
 */
public interface MessageWrapper {
  byte[] toByteArray();

  ByteMessage toByteMessage();
}

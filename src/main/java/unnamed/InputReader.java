package unnamed;

/**
 * The source a StreamExtractor reads the media stream from.
 */
public interface InputReader {}

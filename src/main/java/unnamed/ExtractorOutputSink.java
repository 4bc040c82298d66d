package unnamed;

/**
 * Where a StreamExtractor puts the tracks and samples it finds.
 */
public interface ExtractorOutputSink {}

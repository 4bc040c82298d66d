/*
 * Extractor contract: prepare takes a reader, URI, response headers, position, length and output
 * sink, and may throw MediaParseException.
 */
package unnamed;

import android.net.Uri;

import java.util.List;
import java.util.Map;

public interface StreamExtractor {
    public long getPosition();

    public void prepare(InputReader reader, Uri uri, Map<String, List<String>> responseHeaders, long position, long length, ExtractorOutputSink output) throws MediaParseException;
}

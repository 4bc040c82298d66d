package unnamed;

import java.io.IOException;
import java.util.List;
import java.util.Map;

/** Gives the headers that authenticate a remote call. */
public interface CallCredentials {
    /** The headers by name; IOException when they cannot be had now. */
    Map<String, List<String>> getRequestMetadata() throws IOException;
}

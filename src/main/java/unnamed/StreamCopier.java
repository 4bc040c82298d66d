package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Copies streams; neither stream is closed.
 */
public final class StreamCopier {
    private StreamCopier() {
    }

    /** Copies everything left in from to to and returns the number of bytes copied. */
    public static long copy(InputStream from, OutputStream to) throws IOException {
        byte[] buffer = new byte[8192];
        long total = 0;
        int read;
        while ((read = from.read(buffer)) != -1) {
            to.write(buffer, 0, read);
            total += read;
        }
        return total;
    }
}

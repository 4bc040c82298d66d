package unnamed;

import java.io.InputStream;
import java.net.URL;

/** An image download: its URL and, while it is read, the connection's stream. */
public final class ImageFetch {
    public final URL url;
    public volatile InputStream connectionStream;

    public ImageFetch(URL url) {
        this.url = url;
    }
}

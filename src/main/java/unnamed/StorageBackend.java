package unnamed;

import android.net.Uri;

import java.io.IOException;

/** Where files of one URI scheme are kept; the file storage picks a backend by the scheme. */
public interface StorageBackend {
    /** The scheme this backend serves; an empty name is not registered. */
    String name();

    void deleteFile(Uri uri) throws IOException;

    void rename(Uri from, Uri to) throws IOException;

    boolean exists(Uri uri);
}

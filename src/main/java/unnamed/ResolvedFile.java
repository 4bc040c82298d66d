package unnamed;

import android.net.Uri;

/**
 * A file URI resolved for opening: the backend registered for its scheme and the URI as that
 * backend sees it, with the names of its transforms applied.
 */
public final class ResolvedFile {
    public final StorageBackend backend;
    public final Uri uri;

    public ResolvedFile(ImageBuilder builder) {
        this.backend = builder.backend;
        this.uri = builder.encodedUri;
    }
}

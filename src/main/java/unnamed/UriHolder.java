package unnamed;

import android.net.Uri;

/** The URI a remote call is made about. */
public final class UriHolder {
    public final Uri uri;

    public UriHolder(Uri uri) {
        this.uri = uri;
    }
}

package unnamed;

import android.os.Bundle;

// Loads the status code mapping flag from the received bundle.
public final class CastStatusCodeMapper implements SuccessListener {
    @Override
    public final void onSuccess(Object obj) {
        // Any result other than a Bundle throws ClassCastException.
        Bundle value = (Bundle) obj;
        BundleFlags.load(value, "com.google.android.gms.cast.MAP_CAST_STATUS_CODES_TO_CAST_REASON_CODES");
    }
}

/*
 * A Callable that opens the "google_sdk_flags" preferences in mode 0, which is MODE_PRIVATE, from
 * the held context.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.Callable;

public final class SdkFlagsPrefsLoader implements Callable
{
    final Context context;

    @Override
    public final Object call() {
        return this.context.getSharedPreferences("google_sdk_flags", 0);
    }

    public SdkFlagsPrefsLoader(Context context) {
        this.context = context;
    }
}

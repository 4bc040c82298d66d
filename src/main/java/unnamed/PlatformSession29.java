package unnamed;

import android.content.Context;

/** The media session on API 29 and up: the same session as on API 28. */
public final class PlatformSession29 extends PlatformSession28 {
    public PlatformSession29(Context context) {
        super(context);
    }
}

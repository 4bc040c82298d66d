package unnamed;

import android.content.Context;

/** The media session on API 28: the same session as older versions. */
public class PlatformSession28 extends LegacyPlatformSession {
    public PlatformSession28(Context context) {
        super(context);
    }
}

package unnamed;

import android.content.Context;

/** The app the analytics client reports for, sent along with each consent-bound request. */
public final class ConsentSettings {
    public final Context context;
    public final String appId;

    public ConsentSettings(Context context, String appId) {
        this.context = context;
        this.appId = appId;
    }
}

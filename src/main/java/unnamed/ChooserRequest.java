package unnamed;

import android.content.Intent;
import android.os.Bundle;

/**
 * Builds the intent that opens a page in a browser tab. build() gives the request whose intent the
 * caller points at the page.
 */
public final class ChooserRequest {
    private static final String EXTRA_SESSION = "android.support.customtabs.extra.SESSION";
    private static final String EXTRA_ENABLE_INSTANT_APPS =
            "android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS";

    /** Whether an instant app may open the page in place of the browser. */
    public boolean enabled = true;
    /** The intent, once built. */
    public Object intent;

    public final ChooserRequest build() {
        Intent view = new Intent(Intent.ACTION_VIEW);
        Bundle session = new Bundle();
        session.putBinder(EXTRA_SESSION, null);
        view.putExtras(session);
        view.putExtra(EXTRA_ENABLE_INSTANT_APPS, enabled);
        this.intent = view;
        return this;
    }
}

package unnamed;

import android.app.PendingIntent;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;

/** PendingIntents for explicit activity intents. */
public final class IntentUtils {
    /** An empty ClipData, so an intent given it carries no implicit URI grants. */
    public static final ClipData CLIP_DATA = ClipData.newIntent("", new Intent());

    private IntentUtils() {}

    /** An immutable PendingIntent that starts the activity of the intent. */
    public static PendingIntent toPendingIntent(Context context, Intent intent) {
        return PendingIntent.getActivity(context, 0, intent,
                PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
    }
}

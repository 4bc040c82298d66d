package unnamed;

import android.content.Context;

/** Controls a media session from inside the app, through the session wrapper it belongs to. */
public final class SessionController {
    final Context context;
    final NotificationIntentFactory session;

    public SessionController(Context context, NotificationIntentFactory session) {
        this.context = context;
        this.session = session;
    }
}

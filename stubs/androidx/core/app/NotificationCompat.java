// Stand-in for the AndroidX notification helper androidx.core.app.NotificationCompat: its Builder
// and Action build platform notifications through android.app.Notification.Builder.
package androidx.core.app;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.drawable.Icon;
import android.os.Build;

import java.util.ArrayList;
import java.util.List;

/** Builds notifications the same way on every platform level the app runs on. */
public final class NotificationCompat {

    private NotificationCompat() {}

    /** Collects a notification's parts; build() makes the platform notification. */
    public static final class Builder {
        private final Context context;
        private final String channelId;
        private int smallIcon;
        private CharSequence contentTitle;
        private CharSequence contentText;
        private PendingIntent contentIntent;
        private boolean ongoing;
        private int priority;
        private boolean showWhen = true;
        private boolean usesChronometer;
        private long when = System.currentTimeMillis();
        private final List<Action> actions = new ArrayList<>();

        public Builder(Context context, String channelId) {
            this.context = context;
            this.channelId = channelId;
        }

        public Builder setSmallIcon(int icon) {
            smallIcon = icon;
            return this;
        }

        /**
         * Keeps the title whole, where AndroidX cuts a title or text longer than 5120 characters;
         * setContentText below does the same.
         */
        public Builder setContentTitle(CharSequence title) {
            contentTitle = title;
            return this;
        }

        public Builder setContentText(CharSequence text) {
            contentText = text;
            return this;
        }

        public Builder setContentIntent(PendingIntent intent) {
            contentIntent = intent;
            return this;
        }

        public Builder setOngoing(boolean ongoing) {
            this.ongoing = ongoing;
            return this;
        }

        /** One of Notification's PRIORITY_ values, -2 (min) to 2 (max). */
        public Builder setPriority(int priority) {
            this.priority = priority;
            return this;
        }

        public Builder setShowWhen(boolean show) {
            showWhen = show;
            return this;
        }

        public Builder setUsesChronometer(boolean usesChronometer) {
            this.usesChronometer = usesChronometer;
            return this;
        }

        public Builder setWhen(long when) {
            this.when = when;
            return this;
        }

        public Builder addAction(Action action) {
            if (action != null) {
                actions.add(action);
            }
            return this;
        }

        @SuppressWarnings("deprecation")
        public Notification build() {
            Notification.Builder builder = Build.VERSION.SDK_INT >= 26
                    ? new Notification.Builder(context, channelId)
                    : new Notification.Builder(context);
            builder.setSmallIcon(smallIcon)
                    .setContentTitle(contentTitle)
                    .setContentText(contentText)
                    .setContentIntent(contentIntent)
                    .setOngoing(ongoing)
                    .setPriority(priority)
                    .setShowWhen(showWhen)
                    .setUsesChronometer(usesChronometer)
                    .setWhen(when);
            for (Action action : actions) {
                // Icon and this Action.Builder constructor need API 23, so on a lower platform
                // level this stub fails on its first action, whereas AndroidX also builds actions
                // on older levels.
                builder.addAction(new Notification.Action.Builder(
                        Icon.createWithResource(context, action.icon), action.title, action.actionIntent).build());
            }
            return builder.build();
        }
    }

    /** A button of a notification: its icon, its label and what a tap starts. */
    public static final class Action {
        public final int icon;
        public final CharSequence title;
        public final PendingIntent actionIntent;

        Action(int icon, CharSequence title, PendingIntent actionIntent) {
            this.icon = icon;
            this.title = title;
            this.actionIntent = actionIntent;
        }

        /** Makes an Action. */
        public static final class Builder {
            private final int icon;
            private final CharSequence title;
            private final PendingIntent intent;

            public Builder(int icon, CharSequence title, PendingIntent intent) {
                this.icon = icon;
                this.title = title;
                this.intent = intent;
            }

            public Action build() {
                return new Action(icon, title, intent);
            }
        }
    }
}

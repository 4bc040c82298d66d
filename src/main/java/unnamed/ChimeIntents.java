package unnamed;

import android.content.Intent;

import java.util.List;

/**
 * The extras the notification library puts on the intents of its notifications, and reads back when
 * a notification is tapped, dismissed or one of its actions is chosen.
 */
final class ChimeIntents {
    static final String EXTRA_ACCOUNT_NAME = "com.google.android.libraries.notifications.INTENT_EXTRA_ACCOUNT_NAME";
    static final String EXTRA_ACTION_TYPE = "com.google.android.libraries.notifications.INTENT_EXTRA_ACTION_TYPE";
    static final String EXTRA_ACTION_ID = "com.google.android.libraries.notifications.INTENT_EXTRA_ACTION_ID";
    static final String EXTRA_THREAD_STATE_UPDATE = "com.google.android.libraries.notifications.INTENT_EXTRA_THREAD_STATE_UPDATE";
    static final String EXTRA_DATA = "com.google.android.libraries.notifications.INTENT_EXTRA_DATA";
    static final String EXTRA_EVENT_TYPE = "com.google.android.libraries.notifications.INTENT_EXTRA_EVENT_TYPE";
    static final String EXTRA_THREAD_ID = "com.google.android.libraries.notifications.INTENT_EXTRA_THREAD_ID";
    /** Set instead of the thread id when the intent stands for a group of threads. */
    static final String EXTRA_FIRST_THREAD_ID = "com.google.android.libraries.notifications.INTENT_EXTRA_FIRST_THREAD_ID";
    static final String EXTRA_GROUP_ID = "com.google.android.libraries.notifications.INTENT_EXTRA_GROUP_ID";

    private ChimeIntents() {}

    /** The value of a thread target type number: one above it, or 0 for an unknown number. */
    static int targetTypeOf(int number) {
        return number >= 0 && number <= 5 ? number + 1 : 0;
    }

    /** The thread state change a tap on the threads' notification makes: none of its own. */
    static MediaOptions metadataFor(List<NotificationThread> threads) {
        return MediaOptions.DEFAULT_INSTANCE;
    }

    /** Intents for no account carry no account name. */
    static void putAccount(Intent intent, Channel channel) {
        if (channel != null) {
            intent.putExtra(EXTRA_ACCOUNT_NAME, channel.accountName);
        }
    }

    static void putActionType(Intent intent, int actionType) {
        intent.putExtra(EXTRA_ACTION_TYPE, actionType);
    }

    static void putActionId(Intent intent, String actionId) {
        intent.putExtra(EXTRA_ACTION_ID, actionId);
    }

    static void putMetadata(Intent intent, MediaOptions metadata) {
        if (metadata != null) {
            intent.putExtra(EXTRA_THREAD_STATE_UPDATE, metadata.toByteArray());
        }
    }

    static void putExtraData(Intent intent, StringList data) {
        if (data != null) {
            intent.putExtra(EXTRA_DATA, data.toByteArray());
        }
    }

    static void putEventType(Intent intent, int eventType) {
        intent.putExtra(EXTRA_EVENT_TYPE, eventType);
    }

    static void putThread(Intent intent, NotificationThread thread) {
        intent.putExtra(EXTRA_THREAD_ID, thread.id);
    }

    /** For a group: the group's id and the id of its first thread. */
    static void putFirstThread(Intent intent, NotificationThread thread) {
        intent.putExtra(EXTRA_FIRST_THREAD_ID, thread.id);
        intent.putExtra(EXTRA_GROUP_ID, thread.groupId);
    }

    /** The same key, action id and action type always give the same code. */
    static int requestCode(String key, String actionId, int actionType) {
        return (31 * (31 * String.valueOf(key).hashCode() + String.valueOf(actionId).hashCode())) + actionType;
    }
}

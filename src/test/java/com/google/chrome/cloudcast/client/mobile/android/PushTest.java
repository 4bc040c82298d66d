/*
 * Drives the push-messaging channel as Dart would and checks its effects in four places: the
 * requests recorded by NotificationServer, the posted notifications, the thread database and the
 * messages the app sent to Dart. Calls go through host.call. Outcomes that arrive later are polled
 * with await(), which idles the main looper and reads any new messages to Dart on every pass.
 * While reading, sentToDart() answers each onMessage call with {"show": true}, and that answer is
 * what lets an incoming push become a notification. Push payloads and notification contents are
 * built as protos by the helpers at the end of the file.
 */
package com.google.chrome.cloudcast.client.mobile.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Base64;

import com.google.android.libraries.notifications.NotificationServer;

import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.plugin.common.StandardMethodCodec;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.ActionProto;
import unnamed.ActionSet;
import unnamed.AnalyticsAction;
import unnamed.AnyPayload;
import unnamed.BatchUpdateThreadStateRequest;
import unnamed.FetchThreadsResponse;
import unnamed.InvalidProtocolBufferException;
import unnamed.MediaItemType;
import unnamed.MessageBuilder;
import unnamed.NotificationContent;
import unnamed.NotificationEntry;
import unnamed.ProtoLiteBase;
import unnamed.RegisterAccountRequest;
import unnamed.ThreadStateUpdate;

/** Push notifications, through the app's push channel, receivers and notifications. */
@RunWith(RobolectricTestRunner.class)
public final class PushTest {
    private static final String PUSH = "plugins.flutter.io/push_messaging";
    private static final String ACCOUNT = "alice@example.com";

    private AppHost host;
    private NotificationManager notifications;
    /**
     * toDart holds the text of every message the app has sent to Dart so far. seen is the index of
     * the next unread entry in host.dart.sentToDart(), so each message is added to toDart only
     * once.
     */
    private final List<String> toDart = new ArrayList<>();
    private int seen;

    @Before
    public void launch() {
        host = AppHost.launch();
        // With the permission granted and a Google account added, account lookups in the app find
        // ACCOUNT.
        shadowOf(host.app).grantPermissions("android.permission.GET_ACCOUNTS");
        shadowOf(AccountManager.get(host.app)).addAccount(new Account(ACCOUNT, "com.google"));
        notifications = host.app.getSystemService(NotificationManager.class);
    }

    /** The application and the notification library are set up once per process; the next test has another. */
    @After
    public void forgetApplication() {
        AppHost.forget();
    }

    @Test
    public void registersIncomingMessageIsShownAndTapOpensTheApp() throws Exception {
        host.call(PUSH, "init", null);
        // init leads the app to send its push token to Dart through onToken.
        await(() -> sentToDart("onToken"));
        host.call(PUSH, "registerAccounts", Collections.singletonMap("accountName", Arrays.asList(ACCOUNT)));
        await(() -> serverGot("register", ACCOUNT));

        // A broadcast shaped like an incoming cloud message for ACCOUNT. Its payload is a Base64
        // FetchThreadsResponse with one thread and the actions "play" and "later".
        Intent push = new Intent("com.google.android.c2dm.intent.RECEIVE")
                .putExtra("recipient", ACCOUNT)
                .putExtra("payload", Base64.encodeToString(threads("thread-1", "Game ready", "play", "later"), Base64.NO_WRAP));
        host.app.sendBroadcast(push);
        // The notification appears only after the onMessage call has been answered, and the
        // sentToDart() call inside await() gives that answer.
        await(() -> shown().size() == 1);
        Notification shown = shown().get(0);
        assertEquals("Game ready", String.valueOf(shown.extras.getCharSequence(Notification.EXTRA_TITLE)));
        assertNotNull(notifications.getNotificationChannel(shown.getChannelId()));
        assertEquals(2, shown.actions.length);
        // content() upper-cases each action's text, so "play" shows as "PLAY".
        assertEquals("PLAY", String.valueOf(shown.actions[0].title));
        assertTrue(sentToDart("onMessage"));
        // The thread is stored as "id title" by storedThreads().
        assertEquals(Arrays.asList("thread-1 Game ready"), storedThreads());

        // Sending the content intent and idling makes the app start an activity, which the shadow
        // application records.
        shown.contentIntent.send();
        AppHost.idle();
        Intent opened = shadowOf(host.app).getNextStartedActivity();
        assertEquals(MobileActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("NOTIFICATION_CLICK", opened.getAction());
        assertNotNull(opened.getByteArrayExtra("chimeThreads"));
        // Delivering the intent to the running activity through newIntent is what produces the
        // onClick message to Dart.
        host.controller.newIntent(opened);
        await(() -> sentToDart("onClick"));
    }

    @Test
    public void registrationCarriesEachAccountsPayloadTokensAndTheLocale() throws Exception {
        List<String> accounts = Arrays.asList(ACCOUNT, "bob@example.com");
        host.call(PUSH, "registerAccounts", Collections.singletonMap("accountName", accounts));
        for (String account : accounts) {
            Map<String, Object> payload = new HashMap<>();
            payload.put("accountName", account);
            payload.put("devicePayload", anyPayload("type.example.com/" + account).toByteArray());
            host.call(PUSH, "registerDevicePayload", payload);
            // The same map is reused, so the selection-token call also carries the device payload
            // already put in.
            payload.put("selectionTokens", Arrays.asList("games-" + account));
            host.call(PUSH, "registerSelectionTokens", payload);
        }
        host.call(PUSH, "setAppLocale", Collections.singletonMap("appLocale", "fr-FR"));
        for (String account : accounts) {
            // Waits until the latest registration for each account carries the locale set after
            // registering.
            await(() -> "fr-FR".equals(lastAt("register", account, RegisterAccountRequest.DEFAULT_INSTANCE).locale));
            RegisterAccountRequest registration = lastAt("register", account, RegisterAccountRequest.DEFAULT_INSTANCE);
            assertEquals("type.example.com/" + account, registration.devicePayload.typeUrl);
            assertEquals(Arrays.asList("games-" + account), registration.selectionTokens);
        }
    }

    @Test
    public void threadStateUpdateNamesItsThreads() throws Exception {
        host.call(PUSH, "registerAccounts", Collections.singletonMap("accountName", Arrays.asList(ACCOUNT)));
        Map<String, Object> update = new HashMap<>();
        update.put("accountName", ACCOUNT);
        update.put("versionedIdentifiers", Arrays.asList(versioned("thread-1").toByteArray(), versioned("thread-2").toByteArray()));
        // An empty byte array is sent for the state update itself, so only the identifiers are
        // checked.
        update.put("threadStateUpdate", new byte[0]);
        host.call(PUSH, "updateThreadState", update);
        await(() -> lastAt("batchUpdateThreadState", ACCOUNT, BatchUpdateThreadStateRequest.DEFAULT_INSTANCE) != null);
        assertEquals(Arrays.asList("thread-1", "thread-2"),
                namedThreads(lastAt("batchUpdateThreadState", ACCOUNT, BatchUpdateThreadStateRequest.DEFAULT_INSTANCE)));
    }

    @Test
    public void dismissedNotificationIsRemovedAndReported() throws Exception {
        host.call(PUSH, "registerAccounts", Collections.singletonMap("accountName", Arrays.asList(ACCOUNT)));
        await(() -> serverGot("register", ACCOUNT));
        host.app.sendBroadcast(new Intent("com.google.android.c2dm.intent.RECEIVE").putExtra("recipient", ACCOUNT)
                .putExtra("payload", Base64.encodeToString(threads("thread-1", "Game ready"), Base64.NO_WRAP)));
        await(() -> shown().size() == 1);
        // Firing the delete intent has the same effect as the user dismissing the notification.
        shown().get(0).deleteIntent.send();
        await(() -> lastAt("batchUpdateThreadState", ACCOUNT, BatchUpdateThreadStateRequest.DEFAULT_INSTANCE) != null);
        BatchUpdateThreadStateRequest reported = lastAt("batchUpdateThreadState", ACCOUNT, BatchUpdateThreadStateRequest.DEFAULT_INSTANCE);
        assertEquals(Arrays.asList("thread-1"), namedThreads(reported));
        // Reads the analytics event of the first update in the report.
        assertEquals(3, ((AnalyticsAction) reported.threadState_.get(0).analytics_.action_).event_);
        assertTrue(storedThreads().isEmpty());
        assertTrue(sentToDart("onThreadsRemoval"));
    }

    @Test
    public void localNotificationIsCreatedUpdatedAndRemoved() throws Exception {
        Map<String, Object> local = new HashMap<>();
        local.put("accountName", ACCOUNT);
        local.put("threadId", "com.example.game");
        local.put("typeId", "invite");
        local.put("androidSdkMessage", content("Invite", "Bob invited you").toByteArray());
        DartExecutor.HostReply created = host.call(PUSH, "createLocalNotification", local);
        await(() -> shown().size() == 1);
        // Same thread and type id as the first call, so the notification is updated in place
        // rather than added. The count of one checks this.
        local.put("androidSdkMessage", content("Invite", "Bob invited you again").toByteArray());
        host.call(PUSH, "createLocalNotification", local);
        await(() -> "Bob invited you again".equals(String.valueOf(shown().get(0).extras.getCharSequence(Notification.EXTRA_TEXT))));
        assertEquals(1, shown().size());

        Map<String, Object> remove = new HashMap<>();
        remove.put("accountName", ACCOUNT);
        // The value returned by createLocalNotification is used as the thread id to remove.
        remove.put("threadIds", Arrays.asList(String.valueOf(created.value)));
        host.call(PUSH, "removeNotifications", remove);
        await(() -> shown().isEmpty());
    }

    @Test
    public void tachyonPushQueuedBeforeReadyReachesTheScreensDart() throws Exception {
        host.app.sendBroadcast(tachyon("A friend is online"));
        AppHost.idle();
        // Before the tachyon channel reports ready, the broadcast is held and nothing reaches
        // Dart.
        assertFalse(sentToDart("onReceive"));
        // Calling ready releases the held message, and later pushes then go straight to Dart.
        host.call(host.channel("tachyon"), "ready", null);
        assertTrue(sentToDart("onReceive") && sentToDart("A friend is online"));
        host.app.sendBroadcast(tachyon("A friend invited you"));
        AppHost.idle();
        assertTrue(sentToDart("A friend invited you"));
    }

    /**
     * A push carrying notification_title, notification_text and du extras instead of a threads
     * payload.
     */
    private static Intent tachyon(String text) {
        return new Intent("com.google.android.c2dm.intent.RECEIVE")
                .putExtra("notification_title", "Hi")
                .putExtra("notification_text", text)
                .putExtra("du", "https://example.com/friend");
    }

    private List<Notification> shown() {
        // The notifications currently posted, as the shadow manager lists them.
        return shadowOf(notifications).getAllNotifications();
    }

    /** Plays Dart: keeps what the app sent, answering "show" to each incoming message. */
    private boolean sentToDart(String text) {
        List<DartExecutor.Sent> sent = host.dart.sentToDart();
        // Only messages added since the last call are read, and seen moves past each one.
        for (; seen < sent.size(); seen++) {
            DartExecutor.Sent message = sent.get(seen);
            toDart.add(message.toString());
            if (message.reply != null && message.toString().contains("onMessage")) {
                ByteBuffer answer = StandardMethodCodec.INSTANCE.encodeSuccessEnvelope(Collections.singletonMap("show", true));
                // flip sets the limit to the encoded length and moves the position back to the
                // start, so the reader of the reply sees the bytes just written.
                answer.flip();
                message.reply.reply(answer);
            }
        }
        // The search covers every message kept so far, not just the new ones, so a match stays
        // true for the rest of the test. An empty text matches as soon as any message is kept.
        for (String message : toDart) {
            if (message.contains(text)) {
                return true;
            }
        }
        return false;
    }

    private static boolean serverGot(String kind, String account) {
        // Looks for any recorded request of this kind for the account.
        for (NotificationServer.Request request : NotificationServer.received()) {
            if (request.kind.equals(kind) && account.equals(request.accountName)) {
                return true;
            }
        }
        return false;
    }

    /** The last request of the kind the server got for the account, decoded; null when none. */
    private static <T extends ProtoLiteBase<T, ?>> T lastAt(String kind, String account, T type) {
        T last = null;
        for (NotificationServer.Request request : NotificationServer.received()) {
            if (request.kind.equals(kind) && account.equals(request.accountName)) {
                try {
                    // The loop does not stop at the first match, so a later request replaces an
                    // earlier one and the last match is returned. A body that fails to parse fails
                    // the test.
                    last = ProtoLiteBase.parseFrom(type, (byte[]) request.body);
                } catch (InvalidProtocolBufferException e) {
                    throw new AssertionError(e);
                }
            }
        }
        return last;
    }

    /** The threads each update of the request names. */
    private static List<String> namedThreads(BatchUpdateThreadStateRequest request) {
        List<String> named = new ArrayList<>();
        // Flattens the identifiers of every update, in order. For example, the two updated threads
        // give ["thread-1", "thread-2"].
        for (ThreadStateUpdate update : request.threadState_) {
            for (MediaItemType identifier : update.itemType_) {
                named.add(identifier.identifier);
            }
        }
        return named;
    }

    private static MediaItemType versioned(String threadId) {
        MessageBuilder builder = MediaItemType.DEFAULT_INSTANCE.createBuilder();
        ((MediaItemType) builder.instance).identifier = threadId;
        ((MediaItemType) builder.instance).version = 1;
        return (MediaItemType) builder.build();
    }

    private static AnyPayload anyPayload(String typeUrl) {
        MessageBuilder builder = AnyPayload.DEFAULT_INSTANCE.createBuilder();
        ((AnyPayload) builder.instance).typeUrl = typeUrl;
        return (AnyPayload) builder.build();
    }

    private void await(BooleanSupplier condition) throws InterruptedException {
        // Up to 200 passes with a 20 ms sleep between them, which is about four seconds of sleep
        // plus the idle time. The failure message lists everything sent to Dart.
        for (int i = 0; i < 200; i++) {
            AppHost.idle();
            // The result is ignored. The call only reads new messages and answers any onMessage
            // call, even when the condition being awaited is something else.
            sentToDart("");
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("timed out; sent to Dart: " + toDart);
    }

    /** The account's threads in the thread database, each "id title". */
    private List<String> storedThreads() {
        List<String> threads = new ArrayList<>();
        // The database is opened read-only without a create flag, so it must already exist at the
        // app's database path.
        SQLiteDatabase db = SQLiteDatabase.openDatabase(host.app.getDatabasePath("notification_threads.db").getPath(),
                null, SQLiteDatabase.OPEN_READONLY);
        // The cursor is closed by try-with-resources and the database by the finally block, even
        // when the query fails.
        try (Cursor cursor = db.rawQuery("SELECT thread_id, title FROM threads WHERE account = ?", new String[] {ACCOUNT})) {
            while (cursor.moveToNext()) {
                threads.add(cursor.getString(0) + " " + cursor.getString(1));
            }
        } finally {
            db.close();
        }
        return threads;
    }

    /** A push payload: the server's threads response holding one thread with the actions. */
    private static byte[] threads(String id, String title, String... actions) {
        MessageBuilder builder = FetchThreadsResponse.DEFAULT_INSTANCE.createBuilder();
        FetchThreadsResponse response = (FetchThreadsResponse) builder.instance;
        // Entries are added to the list returned by mutableCopy, which replaces the list the new
        // instance starts with.
        response.threads = ProtoLiteBase.mutableCopy(response.threads);
        MessageBuilder entryBuilder = NotificationEntry.DEFAULT_INSTANCE.createBuilder();
        NotificationEntry entry = (NotificationEntry) entryBuilder.instance;
        entry.id_ = id;
        entry.contentCase_ = 12;
        // The text is the title plus "!", for example "Game ready!".
        entry.content_ = content(title, title + "!", actions);
        response.threads.add((NotificationEntry) entryBuilder.build());
        return ((FetchThreadsResponse) builder.build()).toByteArray();
    }

    private static NotificationContent content(String title, String text, String... actions) {
        MessageBuilder builder = NotificationContent.DEFAULT_INSTANCE.createBuilder();
        NotificationContent content = (NotificationContent) builder.instance;
        content.title_ = title;
        content.text_ = text;
        // With no actions, no action set is attached at all.
        if (actions.length > 0) {
            MessageBuilder setBuilder = ActionSet.DEFAULT_INSTANCE.createBuilder();
            ActionSet set = (ActionSet) setBuilder.instance;
            // As with the threads list, actions are added to a copy from mutableCopy.
            set.actions_ = ProtoLiteBase.mutableCopy(set.actions_);
            for (String action : actions) {
                MessageBuilder actionBuilder = ActionProto.DEFAULT_INSTANCE.createBuilder();
                ((ActionProto) actionBuilder.instance).actionId_ = action;
                ((ActionProto) actionBuilder.instance).text_ = action.toUpperCase();
                set.actions_.add((ActionProto) actionBuilder.build());
            }
            content.actionSet_ = (ActionSet) setBuilder.build();
        }
        return (NotificationContent) builder.build();
    }
}

/*
 * Stores notification threads in the "threads" SQLite table of DatabaseHelper and reads them back
 * as NotificationThread objects, selecting rows by account and, for single threads, by thread id.
 * put writes every field and replaces a clashing row; getByGroup, getAll and getThreadsById all go
 * through query, which orders rows by update time and converts each one through read. The same
 * class answers the target, request-id and account calls of its interfaces by delegating to
 * DeviceTargets, FirebaseMessaging and ChannelRegistry.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.google.firebase.messaging.FirebaseMessaging;

import java.util.ArrayList;
import java.util.List;

/**
 * The threads of the accounts, kept in the thread database: one row per account and thread id,
 * holding what the notification shows and the data the sender attached. A thread of no account is
 * kept under the empty account name.
 */
public final class ThreadStorage implements LogSaverSink, TrayManager, NotificationStorage, TargetFactory,
    RequestIdProvider {
  final Context context;
  final ChimeConfig config;
  final DatabaseHelper database;
  final Object analytics;

  ThreadStorage(Context context, ChimeConfig config, DatabaseHelper database, Object analytics) {
    this.context = context;
    this.config = config;
    this.database = database;
    this.analytics = analytics;
  }

  @Override
  public AnalyticsTarget createTarget() throws TargetCreationException {
    return DeviceTargets.createTarget(context, config);
  }

  @Override
  public ThreadTarget createThreadTarget(String accountName) throws TargetCreationException {
    return DeviceTargets.createThreadTarget(context, config, accountName);
  }

  /** The messaging token the device registers with. */
  @Override
  public String getRequestId() {
    return FirebaseMessaging.getToken();
  }

  /** Adds the thread or replaces the stored one with the same id. */
  public void put(String accountName, NotificationThread thread) {
    ContentValues values = new ContentValues();
    // A null account is stored as the empty name, and the queries map null the same way, so they
    // find these rows.
    values.put("account", nonNull(accountName));
    values.put("thread_id", thread.id);
    values.put("group_id", thread.groupId);
    values.put("title", thread.title);
    values.put("text", thread.text);
    // A missing payload becomes SQL NULL, which read turns back into a thread with no extras.
    values.put("payload", thread.payload == null ? null : thread.payload.toByteArray());
    values.put("created_us", thread.createTimeMicros);
    values.put("updated_us", thread.updateTimeMicros);
    values.put("expires_us", thread.expireTimeMicros);
    // CONFLICT_REPLACE makes an insert that breaks a unique or primary key constraint delete the
    // clashing row first instead of failing; this is how put replaces a stored thread.
    database.getWritableDatabase().insertWithOnConflict("threads", null, values, SQLiteDatabase.CONFLICT_REPLACE);
  }

  /** The account's threads of the group, newest first. */
  public List<NotificationThread> getByGroup(String accountName, String groupId) {
    return query("account = ? AND group_id = ?", new String[] {nonNull(accountName), nonNull(groupId)});
  }

  /** Every thread of the account, newest first. */
  public List<NotificationThread> getAll(String accountName) {
    return query("account = ?", new String[] {nonNull(accountName)});
  }

  /** Removes the account's threads with the ids; returns how many there were. */
  public int delete(String accountName, List<String> threadIds) {
    int removed = 0;
    SQLiteDatabase db = database.getWritableDatabase();
    for (String threadId : threadIds) {
      // Runs one delete per id and sums the rows removed: an empty list gives 0, and a repeated id
      // adds 0 the second time because its row is already gone.
      removed += db.delete("threads", "account = ? AND thread_id = ?", new String[] {nonNull(accountName), threadId});
    }
    return removed;
  }

  /** Removes every thread of every account. */
  public void deleteAll() {
    database.getWritableDatabase().delete("threads", null, null);
  }

  @Override
  public NotificationAccount getOrCreateAccount(String accountName) {
    new ChannelRegistry(context).getOrCreate(accountName);
    // The id is the name's hash masked to its unsigned 32 bits, so a hash of -1 becomes
    // 4294967295; null and the empty name give the same id, and different names can collide.
    return new NotificationAccount(nonNull(accountName).hashCode() & 0xffffffffL, accountName);
  }

  @Override
  public List<StoredThread> getThreadsById(String accountName, String threadId) {
    List<StoredThread> stored = new ArrayList<>();
    for (NotificationThread thread : query("account = ? AND thread_id = ?", new String[] {nonNull(accountName), threadId})) {
      stored.add(new StoredThread(accountName, thread));
    }
    return stored;
  }

  private List<NotificationThread> query(String selection, String[] args) {
    List<NotificationThread> threads = new ArrayList<>();
    // The column order here fixes the indices read uses: 0 thread id, 1 group, 2 title, 3 text, 4
    // payload, and 5 to 7 the three times. try-with-resources closes the cursor even if read
    // throws.
    try (Cursor cursor = database.getReadableDatabase().query("threads",
        new String[] {"thread_id", "group_id", "title", "text", "payload", "created_us", "updated_us", "expires_us"},
        selection, args, null, null, "updated_us DESC")) {
      while (cursor.moveToNext()) {
        threads.add(read(cursor));
      }
    }
    return threads;
  }

  private static NotificationThread read(Cursor cursor) {
    MessageBuilder content = NotificationContent.DEFAULT_INSTANCE.createBuilder();
    NotificationContent message = (NotificationContent) content.instance;
    // Null text columns become empty strings in the content; the group is copied both into the
    // content's groupKey_ and, as read, into the thread's group key.
    message.title_ = nonNull(cursor.getString(2));
    message.text_ = nonNull(cursor.getString(3));
    message.groupKey_ = nonNull(cursor.getString(1));
    NotificationThreadBuilder builder = NotificationThread.builder()
        .setId(cursor.getString(0))
        .setGroupKey(cursor.getString(1))
        .setContent((NotificationContent) content.build());
    byte[] payload = cursor.getBlob(4);
    if (payload != null) {
      MessageBuilder extras = ThreadExtras.DEFAULT_INSTANCE.createBuilder();
      // One unparseable payload aborts the whole query with an IllegalStateException instead of
      // skipping the row.
      try {
        ((ThreadExtras) extras.instance).payload_ = ProtoLiteBase.parseFrom(ItemType.DEFAULT_INSTANCE, payload);
      } catch (InvalidProtocolBufferException e) {
        throw new IllegalStateException("Stored thread payload does not parse", e);
      }
      builder.extras = (ThreadExtras) extras.build();
    }
    builder.createTime = cursor.getLong(5);
    builder.updateTime = cursor.getLong(6);
    builder.expireTime = cursor.getLong(7);
    return builder.build();
  }

  private static String nonNull(String text) {
    return text == null ? "" : text;
  }
}

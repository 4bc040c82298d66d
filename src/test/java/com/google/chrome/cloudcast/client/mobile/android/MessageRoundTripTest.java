/*
 * Builds protobuf-lite messages and a parcelable by setting fields directly, encodes them, decodes
 * them and checks the result equals the input. The message helper takes a builder from a default
 * instance, passes the builder's instance to a lambda that fills it, and builds. entry and item
 * use it to nest messages several levels deep. The parcel test writes a marker after the
 * parcelable to show that the reader consumes exactly its own bytes.
 */
package com.google.chrome.cloudcast.client.mobile.android;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;

import android.os.Parcel;

import java.util.Arrays;
import java.util.function.Consumer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.ActionProto;
import unnamed.ActionSet;
import unnamed.ByteMessage;
import unnamed.FetchThreadsResponse;
import unnamed.FlagOverride;
import unnamed.FlagOverrides;
import unnamed.FlagValue;
import unnamed.InvalidProtocolBufferException;
import unnamed.ItemType;
import unnamed.MessageBuilder;
import unnamed.NotificationContent;
import unnamed.NotificationEntry;
import unnamed.ProtoLiteBase;
import unnamed.ThreadData;
import unnamed.ThreadEvent;
import unnamed.ThreadState;

/**
 * The shared runtime: the app's protobuf messages and parcelables, as the push and
 * flags jobs pass them, come back equal after encoding and decoding.
 */
@RunWith(RobolectricTestRunner.class)
public final class MessageRoundTripTest {

    /** The application may be created once per process; the next test's application is another. */
    @After
    public void forgetApplication() {
        AppHost.forget();
    }

    @Test
    public void threadsResponseWithNestedMessagesAndListsComesBackEqual() throws Exception {
        // Two threads with nested content and actions, plus a timestamp larger than int range.
        FetchThreadsResponse response = message(FetchThreadsResponse.DEFAULT_INSTANCE, r -> {
            // Repeated fields are replaced by a mutable copy before anything is added, as every
            // list fill in this file does.
            r.threads = ProtoLiteBase.mutableCopy(r.threads);
            r.threads.add(entry("thread-1", "Game ready", "play", "later"));
            r.threads.add(entry("thread-2", "Invite", "join"));
            r.lastUpdateTimeMicros = 1_700_000_000_000_123L;
        });
        byte[] bytes = response.toByteArray();
        FetchThreadsResponse parsed = ProtoLiteBase.parseFrom(FetchThreadsResponse.DEFAULT_INSTANCE, bytes);
        assertEquals(response, parsed);
        // Re-encoding the decoded message gives the same bytes, so the encoding is stable across a
        // round trip.
        assertArrayEquals(bytes, parsed.toByteArray());
        NotificationContent content = (NotificationContent) parsed.threads.get(0).content_;
        // entry upper-cases each action id into its text, so "later" becomes "LATER".
        assertEquals("LATER", content.actionSet_.actions_.get(1).text_);

        // A difference deep in a list of a nested message is seen.
        FetchThreadsResponse other = message(FetchThreadsResponse.DEFAULT_INSTANCE, r -> {
            r.threads = ProtoLiteBase.mutableCopy(r.threads);
            // Only the second action of the first thread differs: "LATER" in place of "later".
            r.threads.add(entry("thread-1", "Game ready", "play", "LATER"));
            r.threads.add(entry("thread-2", "Invite", "join"));
            r.lastUpdateTimeMicros = 1_700_000_000_000_123L;
        });
        assertNotEquals(response, other);
    }

    @Test
    public void threadEventSentToDartComesBackEqual() throws Exception {
        ThreadEvent event = message(ThreadEvent.DEFAULT_INSTANCE, e -> {
            e.threadId = "thread-1";
            e.appInForeground = true;
            // Bytes with the high bit set check that the payload is kept byte for byte.
            e.data = item(new byte[] {0, (byte) 0x80, (byte) 0xff});
            e.threads = ProtoLiteBase.mutableCopy(e.threads);
            e.threads.add(message(ThreadData.DEFAULT_INSTANCE, d -> {
                d.type = 3;
                d.threadId = "thread-1";
                d.threadToken = "token";
                d.data = item(new byte[] {7});
                d.payload = entry("thread-1", "Game ready", "play");
                // A negative timestamp must survive encoding unchanged.
                d.timestamp = -5L;
            }));
        });
        ThreadEvent parsed = ProtoLiteBase.parseFrom(ThreadEvent.DEFAULT_INSTANCE, event.toByteArray());
        assertEquals(event, parsed);
        assertEquals(-5L, parsed.threads.get(0).timestamp);

        // An empty encoding is the default message; a cut-off one is refused.
        assertEquals(ThreadEvent.DEFAULT_INSTANCE, ProtoLiteBase.parseFrom(ThreadEvent.DEFAULT_INSTANCE, new byte[0]));
        // Here the cut leaves the last field incomplete, so parseFrom must throw rather than
        // return a partial message.
        byte[] cut = Arrays.copyOf(event.toByteArray(), event.toByteArray().length - 2);
        assertThrows(InvalidProtocolBufferException.class, () -> ProtoLiteBase.parseFrom(ThreadEvent.DEFAULT_INSTANCE, cut));
    }

    @Test
    public void flagOverridesComeBackEqualThroughTheirCreator() {
        // Covers boolean, bytes, string and long values, and one override whose second argument is
        // null.
        FlagOverrides overrides = new FlagOverrides(Arrays.asList(
                new FlagOverride("com.example", "boolFlag", new FlagValue("boolFlag", 2, 0L, true, 0d, null, null), true),
                new FlagOverride("com.example", "bytesFlag", new FlagValue("bytesFlag", 5, 0L, false, 0d, null, new byte[] {1, 2}), false),
                new FlagOverride("com.example", "stringFlag", new FlagValue("stringFlag", 4, 0L, false, 0d, "hi", null), false),
                new FlagOverride("com.example", null, new FlagValue("longFlag", 1, -42L, false, 0d, null, null), true)));
        Parcel parcel = Parcel.obtain();
        try {
            overrides.writeToParcel(parcel, 0);
            // A marker written after the parcelable.
            parcel.writeInt(0x5eed);
            // Rewinds so the creator reads from the start.
            parcel.setDataPosition(0);
            assertEquals(overrides, FlagOverrides.CREATOR.createFromParcel(parcel));
            // The reader stops at the parcelable's end: what follows it is read intact.
            assertEquals(0x5eed, parcel.readInt());
        } finally {
            // Returns the parcel even when an assertion fails.
            parcel.recycle();
        }
    }

    /**
     * Builds a notification entry with the given title and one action per string in actions, in
     * order; with no actions the action set is empty.
     */
    private static NotificationEntry entry(String id, String title, String... actions) {
        return message(NotificationEntry.DEFAULT_INSTANCE, e -> {
            e.id_ = id;
            // contentCase_ is written together with content_, since fields are set directly rather
            // than through builder setters.
            e.contentCase_ = 12;
            e.content_ = message(NotificationContent.DEFAULT_INSTANCE, c -> {
                c.title_ = title;
                c.text_ = title + "!";
                c.actionSet_ = message(ActionSet.DEFAULT_INSTANCE, s -> {
                    s.actions_ = ProtoLiteBase.mutableCopy(s.actions_);
                    for (String action : actions) {
                        s.actions_.add(message(ActionProto.DEFAULT_INSTANCE, a -> {
                            a.actionId_ = action;
                            a.text_ = action.toUpperCase();
                            a.builtInType_ = 2;
                        }));
                    }
                });
            });
            e.createTime_ = 1234L;
            e.priority_ = 2;
            e.state_ = message(ThreadState.DEFAULT_INSTANCE, s -> s.readState_ = 1);
        });
    }

    private static ItemType item(byte[] bytes) {
        // Wraps a copy of the bytes in an ItemType.
        return message(ItemType.DEFAULT_INSTANCE, i -> i.bytes = ByteMessage.copyFrom(bytes));
    }

    @SuppressWarnings("unchecked")
    private static <M extends ProtoLiteBase<M, ?>> M message(M defaultInstance, Consumer<M> fill) {
        // The cast holds as long as createBuilder on M's default instance returns a builder for M.
        MessageBuilder<M> builder = (MessageBuilder<M>) defaultInstance.createBuilder();
        fill.accept(builder.instance);
        return builder.build();
    }
}

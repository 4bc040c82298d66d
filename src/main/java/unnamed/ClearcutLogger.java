package unnamed;

import android.content.Context;

import com.google.android.gms.clearcut.LogService;
import com.google.android.gms.common.api.Status;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

/**
 * Makes Clearcut log events for one log source and sends each built event, encoded, to the Play
 * services logging service. Events carry the account the logger was made with unless one is set
 * on them.
 */
public final class ClearcutLogger implements LogEventBuilder.Dispatcher {
    private final Context context;
    private final String logSource;
    private final String accountName;

    public ClearcutLogger(Context context, String logSource, String accountName) {
        this.context = context;
        this.logSource = logSource;
        this.accountName = accountName;
    }

    public final LogEventBuilder newEvent(byte[] payload) {
        LogEventBuilder builder = new LogEventBuilder(this, payload);
        builder.logSourceName = logSource;
        builder.accountId = accountName;
        return builder;
    }

    /** The service reports no result back: the event counts as sent once handed over. */
    @Override
    public final PendingResult dispatch(LogEventBuilder event) {
        LogService.send(context.getPackageName(), encode(event, System.currentTimeMillis()));
        PendingResult result = new PendingResult();
        result.setResult(new Status(0));
        return result;
    }

    /**
     * The event in protobuf wire form: 1 log source, 2 account, 3 event code, 4 upload tier,
     * 5 payload, 6 visual elements, 7 event time in milliseconds. Unset fields are left out.
     */
    static byte[] encode(LogEventBuilder event, long timeMillis) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        writeString(out, 1, event.logSourceName);
        writeString(out, 2, event.accountId);
        if (event.eventCode != null) {
            writeVarintField(out, 3, event.eventCode);
        }
        writeVarintField(out, 4, event.tier);
        writeBytes(out, 5, event.payload);
        if (event.clientVisualElements != null) {
            writeBytes(out, 6, event.clientVisualElements.toByteArray());
        }
        writeVarintField(out, 7, timeMillis);
        return out.toByteArray();
    }

    private static void writeString(ByteArrayOutputStream out, int field, String value) {
        if (value != null) {
            writeBytes(out, field, value.getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void writeBytes(ByteArrayOutputStream out, int field, byte[] value) {
        if (value == null) {
            return;
        }
        writeVarint(out, (field << 3) | 2);
        writeVarint(out, value.length);
        out.write(value, 0, value.length);
    }

    private static void writeVarintField(ByteArrayOutputStream out, int field, long value) {
        writeVarint(out, field << 3);
        writeVarint(out, value);
    }

    /** Negative values take ten bytes, as protobuf writes them. */
    private static void writeVarint(ByteArrayOutputStream out, long value) {
        while ((value & ~0x7FL) != 0) {
            out.write((int) ((value & 0x7F) | 0x80));
            value >>>= 7;
        }
        out.write((int) value);
    }
}

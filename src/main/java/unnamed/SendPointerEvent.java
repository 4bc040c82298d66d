/*
 * Sends one pointer position: run builds a MetricsSnapshot of type 2 with x in valueC, y in valueD
 * and the timestamp, then sends it on the session's message channel.
 */
package unnamed;

import io.flutter.plugin.common.BasicMessageChannel;

public final class SendPointerEvent implements Runnable {
    public final StreamSession host;
    public final int x;
    public final int y;
    public final long timestamp;

    public SendPointerEvent(final StreamSession host, int x, int y, final long timestamp) {
        this.host = host;
        this.x = x;
        this.y = y;
        this.timestamp = timestamp;
    }

    @Override
    public final void run() {
        final StreamSession host = this.host;
        final int x = this.x;
        final int y = this.y;
        final long timestamp = this.timestamp;

        BasicMessageChannel<MetricsSnapshot> channel = host.messageChannel;
        MessageBuilder builder = MetricsSnapshot.DEFAULT_INSTANCE.newBuilder();
        // Brings a builder that is marked built back to a writable state before fields are written
        // to builder.message directly.
        if (builder.built) {
            builder.makeMutable();
            builder.built = false;
        }
        MetricsSnapshot snapshot = (MetricsSnapshot) builder.message;
        snapshot.valueB = 2;
        // Presence bits 1, 2, 4 and 8 are set, so a message starting at zero ends with valueA at
        // 15.
        snapshot.valueA |= 1;
        snapshot.valueA |= 2;
        snapshot.valueC = x;
        snapshot.valueA |= 4;
        snapshot.valueD = y;
        snapshot.valueA |= 8;
        snapshot.timestampNs = timestamp;

        channel.send((MetricsSnapshot) builder.build());
    }
}

/*
 * Sends one gamepad sample over the session's message channel. run builds a MetricsSnapshot of
 * type 6 holding the player index and timestamp, and fills a nested StatsCounters with the six
 * stick and trigger values from the map. It then attaches the counters and sends the built
 * message.
 */
package unnamed;

import io.flutter.plugin.common.BasicMessageChannel;

import java.util.Map;

public final class SendGamepadState implements Runnable {

    public final StreamSession host;
    public final int playerIndex;
    public final long timestamp;
    public final Map axes;

    public SendGamepadState(final StreamSession host, int playerIndex, final long timestamp, final Map<GamepadInput, Integer> map) {
        super();
        this.host = host;
        this.playerIndex = playerIndex;
        this.timestamp = timestamp;
        this.axes = map;
    }

    @Override
    public final void run() {
        StreamSession host = this.host;
        int playerIndex = this.playerIndex;
        long timestamp = this.timestamp;
        Map axes = this.axes;
        BasicMessageChannel<MetricsSnapshot> channel = host.messageChannel;
        MessageBuilder builder = MetricsSnapshot.DEFAULT_INSTANCE.newBuilder();

        // Each write through a builder is preceded by this check. If the builder is marked built,
        // makeMutable is called and the flag cleared before fields are set directly on
        // builder.message.
        if (builder.built) {
            builder.makeMutable();
            builder.built = false;
        }

        MetricsSnapshot snapshot = (MetricsSnapshot) builder.message;
        snapshot.valueB = 6;
        // valueA collects presence bits: 1, 2 and 8 here, plus 128 once counters are attached,
        // which gives 139 from a zero start. Bit 4 stays clear because valueD is not set.
        snapshot.valueA |= 1;
        snapshot.valueA |= 2;
        snapshot.valueC = playerIndex;
        snapshot.valueA |= 8;
        snapshot.timestampNs = timestamp;
        MessageBuilder countersBuilder = StatsCounters.DEFAULT_INSTANCE.newBuilder();

        // Each axis sets its own bit in counterA, from 1 to 32 in the order LEFT_X, LEFT_Y,
        // RIGHT_X, RIGHT_Y, LEFT_TRIGGER, RIGHT_TRIGGER, so a full sample ends with counterA at
        // 63. A LEFT_X of 100, for example, becomes counterB 100.
        Integer value = (Integer) axes.get(GamepadInput.LEFT_X);
        if(countersBuilder.built) {
            countersBuilder.makeMutable();
            countersBuilder.built = false;
        }

        StatsCounters counters = (StatsCounters)countersBuilder.message;
        counters.counterA |= 1;
        counters.counterB = value;

        value = (Integer) axes.get(GamepadInput.LEFT_Y);

        if(countersBuilder.built) {
            countersBuilder.makeMutable();
            countersBuilder.built = false;
        }

        counters = (StatsCounters)countersBuilder.message;
        counters.counterA |= 2;
        counters.counterC = value;

        value = (Integer) axes.get(GamepadInput.RIGHT_X);

        if(countersBuilder.built) {
            countersBuilder.makeMutable();
            countersBuilder.built = false;
        }

        counters = (StatsCounters)countersBuilder.message;
        counters.counterA |= 4;
        counters.counterD = value;

        value = (Integer) axes.get(GamepadInput.RIGHT_Y);

        if (countersBuilder.built) {
            countersBuilder.makeMutable();
            countersBuilder.built = false;
        }

        counters = (StatsCounters) countersBuilder.message;
        counters.counterA |= 8;
        counters.counterE = value;

        value = (Integer)axes.get(GamepadInput.LEFT_TRIGGER);

        if(countersBuilder.built) {
            countersBuilder.makeMutable();
            countersBuilder.built = false;
        }

        counters = (StatsCounters) countersBuilder.message;
        counters.counterA |= 16;
        counters.counterF = value;
        value = (Integer) axes.get(GamepadInput.RIGHT_TRIGGER);

        if (countersBuilder.built) {
            countersBuilder.makeMutable();
            countersBuilder.built = false;
        }

        counters = (StatsCounters) countersBuilder.message;
        counters.counterA |= 32;
        counters.counterG = value;

        // The counters are built before they are attached; getClass below throws
        // NullPointerException if build returned null.
        StatsCounters builtCounters = (StatsCounters)countersBuilder.build();

        if (builder.built) {
            builder.makeMutable();
            builder.built = false;
        }

        MetricsSnapshot message = (MetricsSnapshot) builder.message;
        builtCounters.getClass();
        message.counters = builtCounters;
        message.valueA |= 128;
        channel.send((MetricsSnapshot) builder.build());
    }
}

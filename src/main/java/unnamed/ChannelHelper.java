package unnamed;

/** The load-balancing helper of a channel; only the channel's active helper may change it. */
public final class ChannelHelper {
    /** The channel's state as its helpers change it. */
    public interface ManagedChannel {
        /** Logs a channel event at the level, formatting the arguments into the message. */
        interface ChannelLogger {
            void log(int level, String message, Object... args);
        }

        /** Moves the channel to a connectivity state. */
        interface StateManager {
            void gotoState(ChannelState state);
        }

        void updatePicker(Picker picker);
    }

    /** Fields of the channel the helper reads. */
    public static final class Channel implements ManagedChannel {
        public volatile ChannelHelper activeHelper;
        public final ChannelLogger channelLogger;
        public final StateManager stateManager;
        public volatile Picker picker;

        public Channel(ChannelLogger channelLogger, StateManager stateManager) {
            this.channelLogger = channelLogger;
            this.stateManager = stateManager;
        }

        @Override
        public void updatePicker(Picker picker) {
            this.picker = picker;
        }
    }

    public final Channel channel;

    public ChannelHelper(Channel channel) {
        this.channel = channel;
    }
}

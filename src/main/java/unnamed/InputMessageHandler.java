/*
 * Receives MetricsSnapshot messages from a basic message channel and routes each one by the kind
 * that getEventKind derives from valueB. Device additions and removals go to the InputDispatcher,
 * and device snapshots go to the GameView. Session open and close go to the dispatcher with the
 * stored StreamSession, focus changes go to the session's input listener, and configuration goes
 * to the view's chord settings. Every message, including null and unknown ones, gets a null reply.
 */
package unnamed;

import android.util.Log;

import com.google.chrome.cloudcast.client.mobile.android.streaming.GameView;

import io.flutter.plugin.common.BasicMessageChannel;

public final class InputMessageHandler implements BasicMessageChannel.MessageHandler {
    public final StreamSession session;
    public final InputDispatcher dispatcher;
    public final GameView view;

    public InputMessageHandler(final StreamSession session, final InputDispatcher dispatcher, final GameView view) {
        super();
        this.session = session;
        this.dispatcher = dispatcher;
        this.view = view;
    }
    @Override
    public final void onMessage(Object message, final BasicMessageChannel.Reply reply) {
        StreamSession session = this.session;
        InputDispatcher dispatcher = this.dispatcher;
        GameView view = this.view;
        MetricsSnapshot snapshot = (MetricsSnapshot) message;
        // A null message skips routing but still reaches the reply at the end.
        if (snapshot != null) {
            int eventKind = PermissionModeResolver.getEventKind(snapshot.valueB);
            // A kind of 0 counts as 1, and the cases are numbered kind minus 1. Kind 2 lands on
            // case 1 (device added), while kind 1 or 0 lands on case 0, which falls to the default
            // log.
            int kind = eventKind == 0 ? 1 : eventKind;
            switch(kind - 1) {
                case 1:
                    // The dispatcher learns of the device in valueC before the view sees the
                    // snapshot.
                    dispatcher.onInputDeviceAdded(snapshot.valueC);
                    view.onDeviceSnapshot(snapshot);
                    break;
                case 2:
                    view.onDeviceSnapshot(snapshot);
                    break;
                case 3:
                    // The removal reaches the dispatcher first, then the view gets the same
                    // snapshot.
                    dispatcher.onInputDeviceRemoved(snapshot.valueC);
                    view.onDeviceSnapshot(snapshot);
                    break;
                case 4:
                    dispatcher.onSessionOpen(session);
                    break;
                case 5:
                    dispatcher.onSessionClose(session);
                    break;
                case 6:
                    view.onDeviceSnapshot(snapshot);
                    break;
                case 7: {
                    // Both focus cases do nothing when the session has no input listener.
                    MobileInputListener mobileInput = session.inputListener;
                    if(mobileInput != null) {
                        mobileInput.setFocused(true);
                    }
                    break;
                }
                case 8: {
                    MobileInputListener mobileInput = session.inputListener;
                    if(mobileInput != null) {
                        mobileInput.setFocused(false);
                    }
                    break;
                }
                case 9:
                ControllerConfig config = snapshot.details;
                if (config == null) {
                    // A message without details falls back to ControllerConfig.DEFAULT, so the
                    // settings below are always applied.
                    config = ControllerConfig.DEFAULT;
                }

                // keyB goes to primaryKey and keyA to secondaryKey, and these then set the
                // chords-experiment and chord-options flags.
                view.primaryKey = config.keyB;
                view.secondaryKey = config.keyA;
                boolean optionD = config.flagD;
                boolean optionC = config.flagC;
                boolean optionE = config.flagE;
                InputDispatcher viewDispatcher = view.inputDispatcher;

                // Chord flags are rebuilt from defaults with a fixed 68 ms threshold and the three
                // chord switches from the config. They are then pushed to the view's own
                // dispatcher, not to the one this handler holds.
                InputConfigBuilder builder = ChordFlags.createDefault();
                builder.setChordsExperimentEnabled(view.primaryKey);
                builder.setChordOptionsStateIsEnabled(view.secondaryKey);
                builder.setChordThresholdMs(68L);
                builder.setCaptureChordEnabled(optionD);
                builder.setAssistantChordEnabled(optionC);
                builder.setScreenReaderChordEnabled(optionE);
                ChordFlags flags = builder.build();

                viewDispatcher.chordHandler.setValue(flags);
                break;
                default:
                    // The kind is recomputed with the same 0-to-1 rule, so the log shows the case
                    // number the switch used.
                    eventKind = PermissionModeResolver.getEventKind(snapshot.valueB);
                    if(eventKind == 0) {
                    eventKind = 1;
                }

                Log.w("StreamingPluginService", "Unexpected message type " + (eventKind - 1));
            }
        }

        reply.reply(null);
    }
}

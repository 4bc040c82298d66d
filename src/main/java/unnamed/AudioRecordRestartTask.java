/*
 * A task that runs against a WebRtcAudioRecord and the AudioRecord it held when the task was
 * built. It logs the recording state only if the recorder still holds that same instance, and
 * returns a fixed string either way.
 */
package unnamed;

import android.media.AudioRecord;

import java.util.concurrent.Callable;

import org.webrtc.Logging;
import org.webrtc.audio.WebRtcAudioRecord;

public final class AudioRecordRestartTask implements Callable {

    public final WebRtcAudioRecord recorder;
    public final AudioRecord audioRecord;

    public AudioRecordRestartTask(WebRtcAudioRecord audioRecorder, AudioRecord audioRecord) {
        this.recorder = audioRecorder;
        this.audioRecord = audioRecord;
    }

    @Override
    public final Object call() {
        // This is an identity comparison, so a recorder that has since switched to a different
        // AudioRecord object only gets the "changed" log line.
        if (recorder.audioRecord == audioRecord) {
            this.recorder.logRecordingState(audioRecord, true);
        } else {
            Logging.d("WebRtcAudioRecordExternal", "audio record has changed");
        }
        return "Scheduled task is done";
    }
}

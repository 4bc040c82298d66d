// Stand-in for the WebRTC audio input org.webrtc.audio.WebRtcAudioRecord.
package org.webrtc.audio;

import android.media.AudioRecord;

import org.webrtc.Logging;

/** Holds the AudioRecord that feeds WebRTC's audio input. */
public final class WebRtcAudioRecord {
  private static final String TAG = "WebRtcAudioRecordExternal";

  /** The recorder in use; a task scheduled for an older one finds it replaced. */
  public AudioRecord audioRecord;

  /**
   * Logs the recorder's state; with verify set, also warns when it is not recording.
   */
  public final void logRecordingState(AudioRecord audioRecord, boolean verify) {
    int state = audioRecord.getRecordingState();
    Logging.d(TAG, "AudioRecord: session id " + audioRecord.getAudioSessionId()
        + ", recording state " + state + ", sample rate " + audioRecord.getSampleRate()
        + ", channels " + audioRecord.getChannelCount());
    if (verify && state != AudioRecord.RECORDSTATE_RECORDING) {
      Logging.d(TAG, "AudioRecord is not recording");
    }
  }
}

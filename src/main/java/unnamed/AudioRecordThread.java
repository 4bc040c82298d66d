/*
 * Runs the capture loop for one MicrophoneManager. It starts the manager's AudioRecord, reads up
 * to offset bytes at a time into the manager's shared buffer, and passes each successful read to
 * the native consumer chosen by the manager's current audioMode. The loop runs until running is
 * cleared, either by the manager or by a read error of -3, and then stops the record. Each failure
 * path calls notifyRecordingStopped so the owner learns that capture ended.
 */
package unnamed;

import android.media.AudioRecord;
import android.util.Log;

import com.google.chrome.cloudcast.client.mobile.android.audio.AudioJniInterface;
import com.google.chrome.cloudcast.client.mobile.android.partychat.PartyChatAudioModule;

import java.nio.ByteBuffer;

final class AudioRecordThread extends Thread {
  /**
   * Volatile because the manager clears it from another thread to end the loop.
   */
  public volatile boolean running;
  /**
   * Byte count requested per read, which is one computeBufferSize chunk.
   */
  private final int offset;
  final MicrophoneManager owner;

  public AudioRecordThread(MicrophoneManager owner, int offset) {
    super("AudioRecordThread");
    this.owner = owner;
    this.offset = offset;
    this.running = false;
  }

  @Override
  public final void run() {
    android.os.Process.setThreadPriority(-16);
    this.running = true;
    try {
      ((AudioRecord) this.owner.audioRecord.wrapped).startRecording();
    } catch (IllegalStateException e) {
      Log.e("MicrophoneManager", "Failed to start audio recording", e);
      this.running = false;
      this.owner.notifyRecordingStopped();
      return;
    }
    // Any other state means the start did not take effect, and the listener is told recording
    // stopped.
    if (((AudioRecord) this.owner.audioRecord.wrapped).getRecordingState()
        == AudioRecord.RECORDSTATE_RECORDING) {
      while (this.running) {
        MicrophoneManager manager = this.owner;
        ServiceHelper record = manager.audioRecord;
        ByteBuffer readBuffer = manager.buffer;
        int size = this.offset;
        // A read can return fewer bytes than requested.
        int readSize = ((AudioRecord) record.wrapped).read(readBuffer, size, 0);
        // Negative results other than -3 are only logged, and the loop keeps reading.
        if (readSize < 0) {
          Log.e("MicrophoneManager",
              new StringBuilder(38).append("Failed to read audio with: ").append(readSize).toString());
          if (readSize == -3) {
            this.running = false;
            this.owner.notifyRecordingStopped();
            break;
          }
        }
        // Reads of zero bytes deliver nothing, and in mode 1 the data is dropped.
        if (readSize > 0) {
          MicrophoneManager current = this.owner;
          int mode = current.audioMode;
          if (mode == 2) {
            AudioJniInterface audioJni = current.audioJni;
            ByteBuffer data = current.buffer;
            audioJni.nativeSendAudio(data, data.position(), this.owner.buffer.remaining());
          } else if (mode == 3) {
            PartyChatAudioModule partyChatModule = current.partyChatModule;
            ByteBuffer data = current.buffer;
            // Two bytes per 16-bit sample, so a 960-byte buffer gives 480 samples.
            int numberOfSamples = this.owner.buffer.remaining() / 2;
            partyChatModule.nativeDeliver10MsRecordedAudio(data, data.position(), numberOfSamples);
          }
        }
      }
      // Reached after running is cleared; a failed stop is reported to the owner.
      try {
        ((AudioRecord) this.owner.audioRecord.wrapped).stop();
        return;
      } catch (IllegalStateException e) {
        Log.e("MicrophoneManager", "Failed to stop audio recording", e);
        this.owner.notifyRecordingStopped();
        return;
      }
    }
    Log.e("MicrophoneManager", "Invalid state in start audio recording");
    this.running = false;
    this.owner.notifyRecordingStopped();
  }

}

/*
 * Captures microphone audio and routes it by audioMode: mode 2 feeds the encoder through
 * AudioJniInterface, mode 3 feeds the party chat module, and mode 1 is idle. setAudioMode is the
 * entry point. It stops any current capture and then records at 48000 Hz from a supported input,
 * or, when a Bluetooth SCO input exists, starts SCO and records at 8000 Hz once SCO is connected,
 * either right away or later from ScoStateReceiver. startRecording plays a looping silent track,
 * creates the record, echo canceler and buffer, and starts an AudioRecordThread. stopRecording
 * undoes these steps and resets the mode to 1.
 */
package unnamed;

import android.media.AudioDeviceInfo;
import android.app.Activity;
import android.content.IntentFilter;
import android.media.AudioAttributes;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioRecord;
import android.media.AudioTrack;
import android.media.audiofx.AcousticEchoCanceler;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.chrome.cloudcast.client.mobile.android.audio.AudioJniInterface;
import com.google.chrome.cloudcast.client.mobile.android.partychat.PartyChatAudioModule;

import java.nio.ByteBuffer;
import java.util.Iterator;
import java.util.List;

public final class MicrophoneManager {
  /**
   * Read by AudioRecordThread; it is replaced only after any old thread has stopped. It holds one
   * 10 ms chunk, such as 960 bytes at 48000 Hz.
   */
  public ByteBuffer buffer;
  private AudioDeviceEntry selectedDevice;
  private AudioTrack silentTrack;
  public final Handler handler;
  private final DeviceChangeListener deviceCallback;
  public ServiceListener listener;
  public final Activity activity;
  private final AudioRouter audioManager;
  public final AudioJniInterface audioJni;
  public final PartyChatAudioModule partyChatModule;
  /**
   * 1 is idle, 2 is the encoder and 3 is party chat; the record thread reads it on each pass.
   */
  public int audioMode;
  private AcousticEchoCanceler echoCanceler;
  public ServiceHelper audioRecord;
  /**
   * Null when no capture thread exists.
   */
  AudioRecordThread recordThread;

  public MicrophoneManager(Activity activity, AudioJniInterface audioJni, PartyChatAudioModule partyChatModule) {
    super();
    AudioRouter audioRouter = new AudioRouter((AudioManager) activity.getSystemService("audio"));
    this.audioMode = 1;
    Handler localHandler = new Handler(Looper.getMainLooper());
    this.handler = localHandler;
    DeviceChangeListener localDeviceChangeListener = new DeviceChangeRetry(this);
    this.deviceCallback = localDeviceChangeListener;
    this.activity = activity;
    this.audioManager = audioRouter;
    this.audioJni = audioJni;
    this.partyChatModule = partyChatModule;
    // Both listeners are registered with the main-looper handler.
    this.audioManager.addCallback(new DeviceChangeNotifier(this), this.handler);
    this.audioManager.addCallback(this.deviceCallback, this.handler);
  }

  private final void releaseSilentTrack() {
    AudioTrack localAudioTrack = this.silentTrack;
    if (localAudioTrack == null) {
      return;
    }
    localAudioTrack.release();
    this.silentTrack = null;
  }

  /**
   * Returns false only if the join is interrupted. A thread still running after the 2000 ms wait
   * is dropped and treated as stopped.
   */
  private final boolean stopRecordThread() {
    AudioRecordThread thread = this.recordThread;
    if (thread == null) {
      return true;
    }
    thread.running = false;
    try {
      this.recordThread.join(2000L);
    } catch (InterruptedException interruptedException) {
      Log.e("MicrophoneManager", "Stop audio recording thread is interrupted", interruptedException);
      return false;
    }
    this.recordThread = null;
    return true;
  }

  private final void releaseAudioRecord() {
    if (this.audioRecord == null) {
      return;
    }
    // The echo canceler is attached to the record's session, so it is released before the record.
    AcousticEchoCanceler canceler = this.echoCanceler;
    if (canceler != null) {
      canceler.release();
      this.echoCanceler = null;
    }
    ((AudioRecord) this.audioRecord.wrapped).release();
    this.audioRecord = null;
  }

  /**
   * Returns null when no input has that type.
   */
  public final AudioDeviceEntry findBluetoothDevice() {
    for (AudioDeviceEntry device : this.audioManager.getInputDevices()) {
      // The first such input in the list is returned.
      if (device.deviceType == AudioDeviceInfo.TYPE_BLUETOOTH_SCO) {
        return device;
      }
    }
    return null;
  }

  /**
   * Can be called from the record thread; the work is posted to the service's handler instead of
   * running on the caller's thread.
   */
  public final void notifyRecordingStopped() {
    ServiceListener localServiceListener = this.listener;
    if (localServiceListener != null) {
      AudioPluginService service = (AudioPluginService) localServiceListener;
      service.handler.post(new DeferredTask(service, 16));
    }
  }

  /**
   * Logs the device count and each device with its type name, then returns true if any input
   * passes isSupportedType. A list holding only BUILTIN_MIC (15) returns false.
   */
  public final boolean hasSupportedInputDevice() {
    List<AudioDeviceEntry> devices = this.audioManager.getInputDevices();
    int size = devices.size();
    String plural;
    // Example: 1 device logs "1 input device", and 3 devices log "3 input devices".
    if (devices.size() != 1) {
      plural = "s";
    } else {
      plural = "";
    }
    Log.w("MicrophoneManager",
        new StringBuilder(plural.length() + 24).append(size).append(" input device").append(plural).toString());
    for (AudioDeviceEntry audioDeviceEntry : devices) {
      int deviceId = audioDeviceEntry.deviceId;
      int type = audioDeviceEntry.deviceType;
      String typeName;
      switch (type) {
        case 3:
          typeName = "WIRED_HEADSET";
          break;
        case 7:
          typeName = "BLUETOOTH_SCO";
          break;
        case 8:
          typeName = "BLUETOOTH_A2DP";
          break;
        case 11:
          typeName = "USB_DEVICE";
          break;
        case 15:
          typeName = "BUILTIN_MIC";
          break;
        case 22:
          typeName = "USB_HEADSET";
          break;
        case 26:
          typeName = "BLE_HEADSET";
          break;
        default:
          typeName = new StringBuilder(21).append("UNKNOWN (").append(type).append(")").toString();
          break;
      }
      String supportedSuffix;
      if (true != isSupportedType(audioDeviceEntry.deviceType)) {
        supportedSuffix = "";
      } else {
        supportedSuffix = " (supported)";
      }
      Log.w("MicrophoneManager",
          new StringBuilder(typeName.length() + 17 + supportedSuffix.length()).append("Id #").append(deviceId)
              .append(": ").append(typeName).append(supportedSuffix).toString());
    }
    // index counts skipped devices and never becomes -1, so the first supported device returns
    // true.
    Iterator<AudioDeviceEntry> iterator = devices.iterator();
    int index = 0;
    while (iterator.hasNext()) {
      if (!isSupportedType(iterator.next().deviceType)) {
        index++;
        continue;
      }
      if (index != -1) {
        return true;
      }
      break;
    }
    return false;
  }

  public final boolean stopRecording() {
    // If the join was interrupted, nothing is released and the mode is kept.
    if (stopRecordThread()) {
      int i = this.audioMode;
      if (i == 2) {
        this.audioJni.nativeStopAudioEncoder();
      } else if (i == 3) {
        this.partyChatModule.nativeStopRecording();
      }

      releaseAudioRecord();
      // SCO is turned off whether or not it was on.
      this.audioManager.setScoEnabled(false);
      AudioManager localObject = (AudioManager) this.audioManager.manager;
      localObject.stopBluetoothSco();
      releaseSilentTrack();
      // The mode becomes 1 only after all resources are released.
      this.audioMode = 1;
      this.audioManager.setMode(0);
      return true;
    }
    return false;
  }

  public final boolean startRecording(int sampleRate) {
    // Any earlier thread is stopped before its record and buffer are replaced, so only one thread
    // reads into buffer.
    if (!this.stopRecordThread()) {
      return false;
    }
    // 96000 samples of zero.
    short[] silence = new short[96000];
    // The silent track loops zeros for as long as recording runs. Its failures are only logged and
    // release the track, and recording still goes ahead.
    createSilentTrack: {
      this.releaseSilentTrack();
      AudioTrack track;
      try {
        track = this.silentTrack = new AudioTrack.Builder()
            .setAudioAttributes(new AudioAttributes.Builder().setUsage(2).setContentType(1).build())
            .setAudioFormat(new AudioFormat.Builder().setEncoding(2).setSampleRate(48000).setChannelMask(12).build())
            .setBufferSizeInBytes(96000).setTransferMode(0).build();
      } catch (IllegalArgumentException e) {
        Log.e("MicrophoneManager", "Failed to create silent audio track", e);
        break createSilentTrack;
      }
      int written = track.write(silence, 0, 96000);
      if (written < 0) {
        Log.e("MicrophoneManager",
            new StringBuilder(70).append("Failed to write silence to the silent audio track. Result: ")
                .append(written).toString());
        this.releaseSilentTrack();
      } else {
        AudioTrack loopTrack = this.silentTrack;
        // A loop count of -1 repeats over the whole buffer without end.
        int loopResult = loopTrack.setLoopPoints(0, loopTrack.getBufferSizeInFrames(), -1);
        if (loopResult != 0) {
          Log.e("MicrophoneManager",
              new StringBuilder(78).append("Failed to set the silent audio track to loop indefinitely. Result: ")
                  .append(loopResult).toString());
          this.releaseSilentTrack();
        } else {
          this.silentTrack.play();
        }
      }
    }
    this.releaseAudioRecord();
    // Example: 48000 Hz gives 960 bytes and 8000 Hz gives 160 bytes.
    int computeBufferSize = computeBufferSize(sampleRate);
    int minBufferSize = AudioRecord.getMinBufferSize(sampleRate, 16, 2);
    // -1 and -2 are the error results this branch logs as failure.
    if (minBufferSize != -1 && minBufferSize != -2) {
      int audioSource = sampleRate == 48000 ? 7 : 1;
      ServiceHelper recordHolder;
      try {
        // The record's buffer is twice the larger of the platform minimum and one 10 ms chunk.
        int max = Math.max(minBufferSize, computeBufferSize);
        AudioRecord record = new AudioRecord(audioSource, sampleRate, 16, 2, max + max);
        recordHolder = this.audioRecord = new ServiceHelper(record);
      } catch (IllegalArgumentException e) {
        Log.e("MicrophoneManager", "Failed to create audio record", e);
        this.releaseSilentTrack();
        return false;
      }
      if (((AudioRecord) recordHolder.wrapped).getState() == AudioRecord.STATE_INITIALIZED) {
        AcousticEchoCanceler.isAvailable();
        int audioRecordSessionId = ((AudioRecord) this.audioRecord.wrapped).getAudioSessionId();
        this.echoCanceler = AcousticEchoCanceler.create(audioRecordSessionId);
        // The canceler is enabled only when the platform reports one available.
        if (AcousticEchoCanceler.isAvailable() && !(this.echoCanceler.getEnabled())) {
          this.echoCanceler.setEnabled(true);
        }
        this.buffer = ByteBuffer.allocateDirect(computeBufferSize);
        // Whether or not the direct buffer has a backing array, the result holds computeBufferSize
        // bytes.
        if (!(this.buffer.hasArray())) {
          this.buffer = ByteBuffer.wrap(new byte[computeBufferSize]);
        }
        // A failed encoder start releases the record and the silent track and reports failure.
        if (this.audioMode == 2 && !this.audioJni.nativeStartAudioEncoder(sampleRate, 20, 1)) {
          this.releaseAudioRecord();
          this.releaseSilentTrack();
          return false;
        }
        if (this.audioMode == 3) {
          this.partyChatModule.nativeStartRecording(1);
        }
        // The thread reads one 10 ms chunk per pass.
        AudioRecordThread recordThread = new AudioRecordThread(this, computeBufferSize(sampleRate));
        this.recordThread = recordThread;
        this.recordThread.start();
        return true;
      }
      Log.e("MicrophoneManager", "Failed to initialize audio record");
      this.releaseAudioRecord();
    } else {
      Log.e("MicrophoneManager", "Failed to get audio record min buffer size");
    }
    this.releaseSilentTrack();
    return false;
  }

  public final boolean setAudioMode(int mode) {
    // Same mode with a live thread is a no-op that reports success.
    if (this.audioMode == mode) {
      AudioRecordThread thread = this.recordThread;
      if (thread != null && thread.running) {
        return true;
      }
    }

    // This resets audioMode to 1, so the new mode is set afterwards.
    stopRecording();
    this.audioMode = mode;
    // Mode 1 only stops capture.
    if (mode == 1) {
      return true;
    }
    this.audioManager.setMode(3);
    AudioDeviceEntry bluetoothDevice = this.findBluetoothDevice();
    this.selectedDevice = bluetoothDevice;
    if (bluetoothDevice != null) {
      IntentFilter intentFilter = new IntentFilter();
      intentFilter.addAction("android.media.ACTION_SCO_AUDIO_STATE_UPDATED");
      ScoStateReceiver scoStateReceiver = new ScoStateReceiver(this);
      // The broadcast's last value reports the current SCO state. If it is 1, the receiver is
      // removed and recording starts at once. Otherwise the receiver stays and starts recording
      // when state 1 arrives.
      int audioScoState = this.activity.registerReceiver(scoStateReceiver, intentFilter)
          .getIntExtra("android.media.extra.SCO_AUDIO_STATE", -1);
      if (audioScoState == 1) {
        this.activity.unregisterReceiver(scoStateReceiver);
      }

      AudioManager systemAudioManager = (AudioManager) this.audioManager.manager;
      systemAudioManager.startBluetoothSco();
      this.audioManager.setScoEnabled(true);
      if (audioScoState == 1) {
        return this.startRecording(8000);
      }

      // True here means SCO startup has begun, not that audio is being captured.
      return true;
    }

    // With no Bluetooth SCO input, capture runs at 48000 Hz from a supported device.
    if (this.hasSupportedInputDevice()) {
      return this.startRecording(48000);
    }

    Log.e("MicrophoneManager", "No microphone available.");
    return false;
  }

  /**
   * By the names logged in hasSupportedInputDevice, these are wired and USB headsets, USB devices
   * and the Bluetooth types; BUILTIN_MIC (15) is excluded.
   */
  public static boolean isSupportedType(int type) {
    switch (type) {
      case 3:
      case 7:
      case 8:
      case 11:
      case 22:
      case 26:
        return true;
      default:
        return false;
    }
  }

  // Bytes per 10 ms of 16-bit mono audio.
  private static int computeBufferSize(int sampleRate) {
    // Multiplying before dividing keeps the result exact: 8000 * 2 * 10 / 1000 = 160.
    return (sampleRate + sampleRate) * 10 / 1000;
  }
}

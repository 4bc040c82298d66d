/*
 * Loads and sets up the yetistreaming native library when the class is first loaded, then serves
 * native code that starts audio playback. startAudioPlayer, marked UsedByNative, makes an
 * AudioPlayer, wraps this object and the buffer pointer in a NativeCallback, and runs an
 * AudioTrackRunnable on a named thread that the player keeps. nativeGetAudioFrame takes a handle
 * and a byte array.
 */
package com.google.android.libraries.chrome.cloudcast.streaming;

import com.google.android.apps.common.proguard.UsedByNative;
import com.google.android.libraries.chrome.cloudcast.streaming.audio.AudioPlayer;

import unnamed.NativeCallback;
import unnamed.AudioTrackRunnable;
import unnamed.AudioTrackThread;

public final class YetiApplication {

    public static final int DEFAULT_STATE;

    private final native void nativeSetUp();

    /**
     * Private and called only from the static block below, so one instance is created there. The
     * library must be loaded before nativeSetUp runs, or that native call has no implementation to
     * bind to.
     */
    private YetiApplication() {
        System.loadLibrary("yetistreaming");
        nativeSetUp();
    }

    @UsedByNative
    private final AudioPlayer startAudioPlayer(long bufferPtr, int sampleRate, int encoding, int channels, int encodedSize) {
        AudioPlayer player = new AudioPlayer();

        NativeCallback callback = new NativeCallback(this, bufferPtr);
        // The runnable takes channels, encoding, sampleRate, encodedSize, which is not this
        // method's order. All four are int, so a swap here would compile and pass values to the
        // wrong parameters without warning.
        AudioTrackRunnable runnable = new AudioTrackRunnable(channels, encoding, sampleRate, encodedSize, player, callback);
        AudioTrackThread thread = new AudioTrackThread(runnable);

        // The highest a Java thread can ask for, since audio output is time-sensitive.
        thread.setPriority(Thread.MAX_PRIORITY);
        thread.setName("AudioTrack");
        thread.start();
        // Assigned after start, so the thread is already running by the time the player refers to
        // it.
        player.audioThread = thread;

        // The formatted message is built but not used.
        Object[] newArgs = new Object[4];
        newArgs[0] = Integer.valueOf(sampleRate);
        newArgs[1] = Integer.valueOf(encoding);
        newArgs[2] = Integer.valueOf(channels);
        newArgs[3] = Integer.valueOf(encodedSize);
        String.format("Started AudioTrack with sampleRate: %d, encoding: %d, channels: %d, encodedSize: %d", newArgs).getClass();

        return player;
    }

    public final native int nativeGetAudioFrame(long handle, byte[] buffer);

    // Loading the class loads and sets up the native library.
    static {
        DEFAULT_STATE = 0;
        new YetiApplication();
    }
}

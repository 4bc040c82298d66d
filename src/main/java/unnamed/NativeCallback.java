package unnamed;

import com.google.android.libraries.chrome.cloudcast.streaming.YetiApplication;

/** Pulls decoded audio frames for one native audio buffer. */
public final class NativeCallback {
    private final YetiApplication application;
    private final long bufferPtr;

    public NativeCallback(YetiApplication application, long bufferPtr) {
        this.application = application;
        this.bufferPtr = bufferPtr;
    }

    /** Fills the buffer with the next frame; returns the byte count, 0 for none yet, negative at the end. */
    public int getAudioFrame(byte[] buffer) {
        return application.nativeGetAudioFrame(bufferPtr, buffer);
    }
}

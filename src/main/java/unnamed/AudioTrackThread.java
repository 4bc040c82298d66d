package unnamed;

/** The thread that feeds an AudioPlayer's AudioTrack. */
public final class AudioTrackThread extends Thread {
    public AudioTrackThread(Runnable runnable) {
        super(runnable);
    }
}

/*
 * Streams decoded audio from the native side into a platform AudioTrack. run builds the track from
 * the constructor's channel count, encoding, sample rate and frame size. It then loops, asking the
 * callback to fill a reusable frame buffer and writing whatever bytes come back. The loop ends on
 * interrupt or on a negative size, and the track is always stopped and released afterwards.
 */
package unnamed;

import android.media.AudioAttributes;
import android.media.AudioFormat;
import android.media.AudioTrack;

import com.google.android.libraries.chrome.cloudcast.streaming.audio.AudioPlayer;

/**
 * Plays the stream's audio: creates an AudioTrack for the native format and writes each frame
 * the native side hands over until the thread is interrupted or the native side reports the end.
 */
public final class AudioTrackRunnable implements Runnable {
    private final int channels;
    private final int encoding;
    private final int sampleRate;
    private final int encodedSize;
    /** The player this runnable plays for. */
    private final AudioPlayer player;
    private final NativeCallback callback;

    public AudioTrackRunnable(int channels, int encoding, int sampleRate, int encodedSize, AudioPlayer player,
            NativeCallback callback) {
        this.channels = channels;
        this.encoding = encoding;
        this.sampleRate = sampleRate;
        this.encodedSize = encodedSize;
        this.player = player;
        this.callback = callback;
    }

    @Override
    public final void run() {
        // A count of 1 picks mono. Any other count, 0 or 6 included, falls to stereo.
        int channelMask = channels == 1 ? AudioFormat.CHANNEL_OUT_MONO : AudioFormat.CHANNEL_OUT_STEREO;
        // The buffer is at least two frames. For example, with encodedSize 1920 and a platform
        // minimum of 3000, the buffer is max(3000, 3840) = 3840 bytes.
        int bufferSize = Math.max(AudioTrack.getMinBufferSize(sampleRate, channelMask, encoding), encodedSize * 2);
        AudioTrack track = new AudioTrack.Builder()
                .setAudioAttributes(new AudioAttributes.Builder()
                        .setUsage(AudioAttributes.USAGE_GAME)
                        .setContentType(AudioAttributes.CONTENT_TYPE_MOVIE)
                        .build())
                .setAudioFormat(new AudioFormat.Builder()
                        .setEncoding(encoding)
                        .setSampleRate(sampleRate)
                        .setChannelMask(channelMask)
                        .build())
                .setBufferSizeInBytes(bufferSize)
                .setTransferMode(AudioTrack.MODE_STREAM)
                .build();
        // One buffer is reused for every frame. The callback fills it and returns how many of its
        // bytes are valid.
        byte[] frame = new byte[encodedSize];
        try {
            track.play();
            while (!Thread.currentThread().isInterrupted()) {
                int size = callback.getAudioFrame(frame);
                // A negative size is the native side's signal that the stream is over, so playback
                // ends.
                if (size < 0) {
                    break;
                }
                if (size == 0) {
                    // No frame decoded yet; wait about a millisecond rather than spin.
                    Thread.sleep(1L);
                    continue;
                }
                track.write(frame, 0, size);
            }
        } catch (InterruptedException e) {
            // Sets the interrupt flag again, because catching the exception cleared it and the
            // thread's owner can then still see the interrupt.
            Thread.currentThread().interrupt();
        } finally {
            // Runs on every exit, so the track is freed even when play or write throws.
            track.stop();
            track.release();
        }
    }
}

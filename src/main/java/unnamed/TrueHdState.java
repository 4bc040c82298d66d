/*
 * Holds a track's format, track config and sink, plus a TrueHdContext that is created only when
 * the format's MIME type is audio/true-hd and is otherwise null.
 */
package unnamed;

final class TrueHdState {
    public int index;
    public final Format format;
    public final Track config;
    public final Sink bufferPool;
    public final TrueHdContext trueHdContext;

    public TrueHdState(Format format, Track config, Sink bufferPool) {
        this.format = format;
        this.config = config;
        this.bufferPool = bufferPool;
        this.trueHdContext = "audio/true-hd".equals(format.info.mimeType)
                ? new TrueHdContext()
                : null;
    }
}

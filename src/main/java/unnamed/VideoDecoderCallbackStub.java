/*
 * Declares a VideoDecoder.Callback implementation that adds no members of its own.
 */
package unnamed;

import org.webrtc.VideoDecoder;

public final class VideoDecoderCallbackStub implements VideoDecoder.Callback {
}

/*
 * Carries raw audio bytes in both directions over the Flutter message channel
 * "cloudcast.google.com/audio", encoding each as an AudioMessage with a protobuf codec. send wraps
 * outgoing bytes in a new message. Each non-null incoming message hands its data to listener, if
 * one is set, and then gets an empty reply.
 */
package unnamed;

import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.BinaryMessenger;

import kotlin.Unit;

public final class AudioChannelHandler implements BasicMessageChannel.MessageHandler {
  /**
   * May be null; incoming data is then dropped, but the sender still gets its reply.
   */
  public ValueHandler<? super ByteMessage, Unit> listener;
  private final BasicMessageChannel<AudioMessage> channel;

  public AudioChannelHandler(BinaryMessenger messenger) {
    super();
    ProtoMessageCodec codec = new ProtoMessageCodec((ProtoParser) AudioMessage.DEFAULT_INSTANCE.dynamicMethod(7));
    this.channel = new BasicMessageChannel<>(messenger, "cloudcast.google.com/audio", codec);
    // Until this runs, incoming messages on the channel have no handler.
    this.channel.setMessageHandler(this);
  }

  public final void send(ByteMessage buffer) {
    MessageBuilder builder = AudioMessage.DEFAULT_INSTANCE.newBuilder();
    // A builder that has already built shares its message with that result, so it copies before
    // mutating and the earlier message stays unchanged.
    if ((builder.built)) {
      builder.copyOnWrite();
      builder.built = false;
    }
    AudioMessage message = (AudioMessage) builder.message;
    message.flags |= 0x1;
    message.data = buffer;
    AudioMessage builtMessage = (AudioMessage) builder.build();
    this.channel.send(builtMessage);
  }

  @Override
  public final void onMessage(Object message, BasicMessageChannel.Reply reply) {
    AudioMessage audioMessage = (AudioMessage) message;
    // A null message returns without calling reply.
    if (audioMessage == null) {
      return;
    }
    ValueHandler<? super ByteMessage, Unit> it = this.listener;
    if (it != null) {
      ByteMessage data = audioMessage.data;
      it.handle(data);
    }
    reply.reply(null);
  }
}

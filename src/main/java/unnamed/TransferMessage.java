/*
 * Message type holding an integer size and a private bitmask, with a default instance registered
 * during class loading. Its message info carries IntVerifier.VERIFIER_19 as the last element of
 * the info array. Otherwise dynamicMethod serves builders, new instances and a lazily made parser
 * from the default instance.
 */
package unnamed;

public final class TransferMessage extends ProtoLiteBase<TransferMessage, MessageBuilder> implements ProtoMessageType
{
    private static volatile ProtoParser<TransferMessage> PARSER;
    public static final TransferMessage DEFAULT_INSTANCE;
    private int bitmask;
    public int size;

    static {
        ProtoLiteBase.registerDefaultInstance(TransferMessage.class, DEFAULT_INSTANCE = new TransferMessage());
    }

    private TransferMessage() {
    }

    @Override
    protected final Object dynamicMethod(final int n, final Object o) {
        // Case numbers are n-1, so n=6 returns DEFAULT_INSTANCE and n=5 a builder over it; n=2
        // returns null.
        switch (n - 1) {
            case 2: {
                return ProtoLiteBase.newMessageInfo(TransferMessage.DEFAULT_INSTANCE, "", new Object[] { "", "", IntVerifier.VERIFIER_19 });
            }
            case 4: {
                return new MessageBuilder(TransferMessage.DEFAULT_INSTANCE);
            }
            case 0: {
                return (byte) 1;
            }
            case 5: {
                return TransferMessage.DEFAULT_INSTANCE;
            }
            case 6: {
                ProtoParser<TransferMessage> defaultInstanceParser;
                // Only a thread that still sees null after taking the class lock creates and
                // publishes the parser, so racing first callers share one parser.
                if ((defaultInstanceParser = TransferMessage.PARSER) == null) {
                    synchronized (TransferMessage.class) {
                        if ((defaultInstanceParser = TransferMessage.PARSER) == null) {
                            defaultInstanceParser = new DefaultInstanceParser<TransferMessage>(TransferMessage.DEFAULT_INSTANCE);
                            TransferMessage.PARSER = defaultInstanceParser;
                        }
                    }
                }
                return defaultInstanceParser;
            }
            case 3: {
                return new TransferMessage();
            }
        }
        return null;
    }
}

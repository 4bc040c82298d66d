/*
 * Message type carrying an integer count and an enabled flag, built on one default instance
 * registered while the class loads. dynamicMethod turns the base class's numbered requests into
 * message info, new blank instances, builders, the default itself or a parser that is created once
 * and shared afterwards.
 */
package unnamed;

public final class WifiCredentialsMessage extends ProtoLiteBase<WifiCredentialsMessage, MessageBuilder> implements ProtoMessageType
{
    private static volatile ProtoParser<WifiCredentialsMessage> PARSER;
    public static final WifiCredentialsMessage DEFAULT_INSTANCE;
    public int count;
    public boolean enabled;

    static {
        // Registration inside static initialization ties DEFAULT_INSTANCE to the class before any
        // instance method can run.
        ProtoLiteBase.registerDefaultInstance(WifiCredentialsMessage.class, DEFAULT_INSTANCE = new WifiCredentialsMessage());
    }

    private WifiCredentialsMessage() {
    }

    @Override
    protected final Object dynamicMethod(final int n, final Object o) {
        // The switch uses n-1, so n=1 returns byte 1 and n=7 the parser; n=2 matches no case and
        // returns null, as any unknown n does.
        switch (n - 1) {
            case 2: {
                return ProtoLiteBase.newMessageInfo(WifiCredentialsMessage.DEFAULT_INSTANCE, "", new Object[] { "", "" });
            }
            case 4: {
                return new MessageBuilder(WifiCredentialsMessage.DEFAULT_INSTANCE);
            }
            case 0: {
                return (byte) 1;
            }
            case 5: {
                return WifiCredentialsMessage.DEFAULT_INSTANCE;
            }
            case 6: {
                ProtoParser<WifiCredentialsMessage> defaultInstanceParser;
                // The local copy means the fast path reads the volatile field once; the check
                // repeats under the class lock so only one parser is stored.
                if ((defaultInstanceParser = WifiCredentialsMessage.PARSER) == null) {
                    synchronized (WifiCredentialsMessage.class) {
                        if ((defaultInstanceParser = WifiCredentialsMessage.PARSER) == null) {
                            defaultInstanceParser = new DefaultInstanceParser<WifiCredentialsMessage>(WifiCredentialsMessage.DEFAULT_INSTANCE);
                            WifiCredentialsMessage.PARSER = defaultInstanceParser;
                        }
                    }
                }
                return defaultInstanceParser;
            }
            case 3: {
                return new WifiCredentialsMessage();
            }
        }
        return null;
    }
}

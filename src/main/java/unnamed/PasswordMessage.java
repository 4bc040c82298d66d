/*
 * Message type pairing an integer id with a password string, registered as a default instance when
 * the class loads. dynamicMethod answers the base class's numbered requests, so builders, parsers
 * and blank copies all start from that default.
 */
package unnamed;

public final class PasswordMessage extends ProtoLiteBase<PasswordMessage, MessageBuilder> implements ProtoMessageType
{
    private static volatile ProtoParser<PasswordMessage> PARSER;
    public static final PasswordMessage DEFAULT_INSTANCE;
    public int id;
    public String password;

    static {
        ProtoLiteBase.registerDefaultInstance(PasswordMessage.class, DEFAULT_INSTANCE = new PasswordMessage());
    }

    private PasswordMessage() {
        // password gets a non-null starting value, so a fresh message or the default yields a
        // string rather than null before anything is set.
        this.password = "";
    }

    @Override
    protected final Object dynamicMethod(final int n, final Object o) {
        // For n=4 the switch reaches case 3 and returns a new blank instance; n=5 gives a builder
        // around the default instance.
        switch (n - 1) {
            case 2: {
                return ProtoLiteBase.newMessageInfo(PasswordMessage.DEFAULT_INSTANCE, "", new Object[] { "", "" });
            }
            case 4: {
                return new MessageBuilder(PasswordMessage.DEFAULT_INSTANCE);
            }
            case 0: {
                return (byte) 1;
            }
            case 5: {
                return PasswordMessage.DEFAULT_INSTANCE;
            }
            case 6: {
                ProtoParser<PasswordMessage> defaultInstanceParser;
                // The volatile read plus the re-check under the class lock means at most one
                // parser is ever stored, even on concurrent first use.
                if ((defaultInstanceParser = PasswordMessage.PARSER) == null) {
                    synchronized (PasswordMessage.class) {
                        if ((defaultInstanceParser = PasswordMessage.PARSER) == null) {
                            defaultInstanceParser = new DefaultInstanceParser<PasswordMessage>(PasswordMessage.DEFAULT_INSTANCE);
                            PasswordMessage.PARSER = defaultInstanceParser;
                        }
                    }
                }
                return defaultInstanceParser;
            }
            case 3: {
                return new PasswordMessage();
            }
        }
        return null;
    }
}

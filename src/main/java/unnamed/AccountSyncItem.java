/*
 * Declares a protobuf-lite style message holding presence bits, an int value and a repeated field,
 * with every framework hook routed through one dispatch method. The static initializer builds
 * DEFAULT_INSTANCE and registers it, and dynamicMethod then hands that instance to the message
 * info, builder and parser it creates.
 */
package unnamed;

public final class AccountSyncItem extends ProtoLiteBase<AccountSyncItem, MessageBuilder> implements ProtoMessageType {
    public int presenceBits;
    public int value;
    public RepeatedField values;
    public static final AccountSyncItem DEFAULT_INSTANCE;
    private static volatile ProtoParser<AccountSyncItem> parser;

    private AccountSyncItem() {
        this.values = RepeatedField.EMPTY_LIST;
    }

    @Override
    protected final Object dynamicMethod(int methodToInvoke, Object argument) {
        // Codes 1 to 7 map to cases 0 to 6, and any other code falls through to the final null.
        // For example, code 7 reaches case 6 and returns the shared parser.
        switch (methodToInvoke - 1) {
            case 0: {
                return (byte) 1;
            }
            case 1: {
                return null;
            }
            case 2: {
                Object[] objects = {"", "", EnumVerifiers.DEFAULT, ""};
                return newMessageInfo(DEFAULT_INSTANCE, "", objects);
            }
            case 3: {
                return new AccountSyncItem();
            }
            case 4: {
                return new MessageBuilder(DEFAULT_INSTANCE);
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
            case 6: {
                // Double-checked locking: the volatile field is read once into a local and checked
                // again under the class lock, so threads that race here create at most one parser.
                ProtoParser e = parser;
                if (e == null) {
                    synchronized (AccountSyncItem.class) {
                        e = parser;
                        if (e == null) {
                            e = new DefaultInstanceParser(DEFAULT_INSTANCE);
                            parser = e;
                        }
                    }
                }
                return e;
            }
        }
        return null;
    }

    static {
        DEFAULT_INSTANCE = new AccountSyncItem();
        ProtoLiteBase.registerDefaultInstance(AccountSyncItem.class, DEFAULT_INSTANCE);
    }
}

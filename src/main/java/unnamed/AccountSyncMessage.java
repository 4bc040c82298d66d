/*
 * Declares a protobuf-lite style message with presence bits, an int value, a map from int keys to
 * AccountSyncItem entries and a repeated field. It uses the same single-method dispatch as
 * AccountSyncItem, and its message info points at FieldInfos for the map's key and value types.
 */
package unnamed;

public final class AccountSyncMessage extends ProtoLiteBase<AccountSyncMessage, MessageBuilder> implements ProtoMessageType {
    public int presenceBits;
    public int value;
    public MapField<Integer, AccountSyncItem> entries;
    public RepeatedField items;
    public static final AccountSyncMessage DEFAULT_INSTANCE;
    private static volatile ProtoParser<AccountSyncMessage> parser;

    private AccountSyncMessage() {
        // Both collections start as shared empty instances, so a new message allocates no storage
        // of its own.
        this.entries = MapField.EMPTY;
        EmptyProtoList<Object> protoExtensionList = EmptyProtoList.EMPTY_LIST;
        this.items = RepeatedField.EMPTY_LIST;
    }

    @Override
    protected final Object dynamicMethod(int methodToInvoke, Object argument) {
        switch (methodToInvoke - 1) {
            case 0: {
                return (byte) 1;
            }
            case 1: {
                return null;
            }
            case 2: {
                // Reading FieldInfos.fieldInfo runs the FieldInfos static initializer if it has
                // not run yet. That initializer reads AccountSyncItem.DEFAULT_INSTANCE, which
                // initializes AccountSyncItem first.
                Object[] objects = {"", "", "", FieldInfos.fieldInfo, ""};
                return newMessageInfo(DEFAULT_INSTANCE, "", objects);
            }
            case 3: {
                return new AccountSyncMessage();
            }
            case 4: {
                return new MessageBuilder(DEFAULT_INSTANCE);
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
            case 6: {
                // Same lazy double-checked creation as in AccountSyncItem: the volatile read goes
                // into a local, and the field is rechecked under the class lock so only one parser
                // is published.
                ProtoParser protoParser3 = parser;
                if (protoParser3 == null) {
                    synchronized (AccountSyncMessage.class) {
                        protoParser3 = parser;
                        if (protoParser3 == null) {
                            protoParser3 = new DefaultInstanceParser(DEFAULT_INSTANCE);
                            parser = protoParser3;
                        }
                    }
                }
                return protoParser3;
            }
        }
        return null;
    }

    static {
        DEFAULT_INSTANCE = new AccountSyncMessage();
        ProtoLiteBase.registerDefaultInstance(AccountSyncMessage.class, DEFAULT_INSTANCE);
    }
}

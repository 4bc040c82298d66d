/*
 * Builds the map-entry description: INT32 keys and AccountSyncItem message values with that
 * message's default instance.
 */
package unnamed;

final class FieldInfos {
    static final FieldInfo fieldInfo;

    static {
        FieldType type1 = FieldType.INT32;
        fieldInfo = FieldInfo.create(type1, 0, FieldType.MESSAGE, AccountSyncItem.DEFAULT_INSTANCE);
    }
}

package unnamed;

/**
 * Script variables of one run; the markers only pick this constructor.
 */
public final class ValueStore {
    public ValueStore(byte[] unused1, char[] unused2) {
    }
}

package unnamed;

/** The kind of user an owner is. Only the unknown kind is named here. */
public enum OwnerUserType {
    OWNER_USER_TYPE_UNKNOWN(0);

    private final int number;

    OwnerUserType(int number) {
        this.number = number;
    }

    public final int getNumber() {
        return number;
    }

    /** The kind with this number, or null for a number not named here. */
    public static OwnerUserType forNumber(int number) {
        return number == 0 ? OWNER_USER_TYPE_UNKNOWN : null;
    }
}

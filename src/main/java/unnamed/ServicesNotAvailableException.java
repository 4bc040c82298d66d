package unnamed;

/** Play services are missing on the device, or too old for the call; the user cannot fix it here. */
public final class ServicesNotAvailableException extends Exception {
    public ServicesNotAvailableException(int errorCode) {
        super("Google Play services not available: " + errorCode);
    }
}

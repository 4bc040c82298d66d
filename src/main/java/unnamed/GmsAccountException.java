package unnamed;

/** Exception thrown when getting accounts from GmsCore fails. */
public final class GmsAccountException extends Exception {

  public GmsAccountException() {
    super("Failed to get ContentProviderClient for accounts from GmsCore");
  }

  public GmsAccountException(Throwable e) {
    super("Error getting accounts via GmsCore", e);
  }

}

package unnamed;

/**
 * Registers the accounts with the notification server again, for instance after the app locale
 * changed: every account that is registered, or was meant to be, is sent anew.
 */
public final class RegistrationSyncer {
  private final DeviceRegistrar registrar;

  RegistrationSyncer(DeviceRegistrar registrar) {
    this.registrar = registrar;
  }

  /** Throws IllegalStateException on the main thread. */
  public void sync(RegistrationReason reason) {
    CategoryHolder registrations = new CategoryHolder((byte[]) null);
    registrations.value = registrar;
    registrations.refreshRegistrations(reason);
  }
}

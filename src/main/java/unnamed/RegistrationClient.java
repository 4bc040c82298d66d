package unnamed;

/** The device's registration with the notification server, as the registration task reads it. */
public final class RegistrationClient {
  final DeviceRegistrar registrar;

  RegistrationClient(DeviceRegistrar registrar) {
    this.registrar = registrar;
  }

  /**
   * The messaging token the device registered with, registering first when it has none yet.
   * Blocks while registering, so it runs on a background thread.
   */
  public String getValue() {
    String token = registrar.token;
    return token != null ? token : registrar.register(RegistrationReason.COLLABORATOR_API_CALL);
  }
}

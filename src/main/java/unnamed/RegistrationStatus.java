package unnamed;

/** Where an account stands with the notification server. */
public enum RegistrationStatus {
  UNREGISTERED,
  PENDING_REGISTRATION,
  REGISTERED,
  FAILED_REGISTRATION,
  PENDING_UNREGISTRATION,
  FAILED_UNREGISTRATION
}

package unnamed;

/** The flag that switches registration reasons off; no flag server sets it here. */
final class RegistrationReasonFlags {
  static final RegistrationReasonFlags INSTANCE = new RegistrationReasonFlags();

  private RegistrationReasonFlags() {}

  RegistrationReasonFlags get() {
    return this;
  }

  /** The registration reasons turned off: none. */
  RegistrationReasonList disabledRegistrationReasons() {
    return RegistrationReasonList.DEFAULT_INSTANCE;
  }
}

package unnamed;

/** A user preference message, as a preference update reports it back for an account. */
public interface PreferencesMessage extends ProtoMessageType {}

package unnamed;

/** A media controller that sends a media session commands. */
public final class ControllerInfo {}

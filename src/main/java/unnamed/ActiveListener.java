package unnamed;

/** Told when a media session becomes active or inactive. */
public interface ActiveListener {}

package unnamed;

/**
 * Hears the commands a media session receives (play, pause, media buttons). This one takes every
 * command as handled by the session's default behaviour and adds nothing of its own.
 */
public class MediaSessionCallback {
    public MediaSessionCallback() {}
}

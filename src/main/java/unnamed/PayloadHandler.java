package unnamed;

/** Handles one version of the payload of an incoming push message. */
public interface PayloadHandler {
}

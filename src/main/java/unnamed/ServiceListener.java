package unnamed;

/**
 * The owner a MicrophoneManager reports to. The manager casts it to AudioPluginService, the only
 * implementation, to post to its handler.
 */
public interface ServiceListener {
}

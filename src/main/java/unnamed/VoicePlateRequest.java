package unnamed;

/** The voice plate parameters and capabilities the app sends to the assistant. */
public interface VoicePlateRequest {
}

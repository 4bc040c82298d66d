package unnamed;

/** The voice plate parameters the app sends to the assistant. */
public final class VoicePlateRequest {
    public final VoicePlateState params;

    public VoicePlateRequest(VoicePlateState params) {
        this.params = params;
    }
}

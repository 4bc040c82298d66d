package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * namespaces and extraOptions start non-null; receiverAppId and mediaSettings start null.
 */
public final class SessionState {
    public final List<String> namespaces;
    public SessionMetadata extraOptions;
    public String receiverAppId;
    public OptionalValue<MediaSettings> mediaSettings;

    public SessionState() {
        this.namespaces = new ArrayList<>();
        this.extraOptions = new SessionMetadata();
        this.mediaSettings = null;
    }
}

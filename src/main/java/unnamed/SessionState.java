package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * tags and info start non-null; name and entries start null.
 */
public final class SessionState {
    public final List<String> tags;
    public SessionMetadata info;
    public String name;
    public FlagProvider2<MediaSettings> entries;

    public SessionState() {
        this.tags = new ArrayList<>();
        this.info = new SessionMetadata();
        this.entries = null;
    }
}

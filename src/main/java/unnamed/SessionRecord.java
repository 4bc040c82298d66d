package unnamed;

/**
 * The analytics record of a cast session, kept in step with the session's name. update tells the
 * record's listener the record changed.
 */
public final class SessionRecord {
    /** Told each time the record changes. */
    public interface Listener {
        void onRecordChanged(SessionRecord record);
    }

    public String sessionName;
    private final Listener listener;

    public SessionRecord(Listener listener) {
        this.listener = listener;
    }

    public void update() {
        if (listener != null) {
            listener.onRecordChanged(this);
        }
    }
}

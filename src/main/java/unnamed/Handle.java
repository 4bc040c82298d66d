package unnamed;

/** One piece of work started for a session, through which it can be cancelled. */
public final class Handle {
    /** The work itself. */
    public interface Entry {
        void cancel(Object reason);
    }

    public final Entry entry;

    public Handle(Entry entry) {
        this.entry = entry;
    }
}

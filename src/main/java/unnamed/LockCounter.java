package unnamed;

/** How many times a wake lock was taken for one reason. */
public final class LockCounter {
    public int count;
}

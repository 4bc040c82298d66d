package unnamed;

/**
 * Saved state of one owner; the code here only hands the store out.
 */
public final class SavedStateStore {
}

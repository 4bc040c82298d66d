package unnamed;

/**
 * A fragment in the store's active set.
 */
public final class FragmentEntry {
    public final BaseFragment fragment;

    public FragmentEntry(BaseFragment fragment) {
        this.fragment = fragment;
    }
}

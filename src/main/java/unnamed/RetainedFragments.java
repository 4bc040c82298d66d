/*
 * Tracks retained fragments in a map keyed by each fragment's mWho, so adding a second fragment
 * with the same mWho replaces the first.
 */
package unnamed;

import java.util.HashMap;

/**
 * Fragments kept across configuration changes, by id.
 */
public final class RetainedFragments {
    private final HashMap<String, BaseFragment> retained = new HashMap<>();

    public final void addRetained(BaseFragment fragment) {
        retained.put(fragment.mWho, fragment);
    }

    public final void removeRetained(BaseFragment fragment) {
        retained.remove(fragment.mWho);
    }
}

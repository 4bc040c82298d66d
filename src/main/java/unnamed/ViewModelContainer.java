package unnamed;

import java.util.HashMap;

/** The view models of one owner, by key. */
public final class ViewModelContainer {
    public final HashMap<String, ViewModel> map = new HashMap<>();

    public final ViewModel get(String key) {
        return map.get(key);
    }
}

package unnamed;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Which media routes to look for, by the control categories they must support. Kept as a bundle
 * too, so it can be handed across processes; the list is read from the bundle when first needed.
 */
public final class Selector {
    public static final Selector EMPTY = new Selector(new Bundle(), null);

    public final Bundle bundle;
    public List<String> controlCategories;

    Selector(Bundle bundle, List<String> controlCategories) {
        this.bundle = bundle;
        this.controlCategories = controlCategories;
    }

    /** Reads the categories from the bundle when the list is not there yet. */
    public void ensureControlCategories() {
        if (controlCategories == null) {
            ArrayList<String> categories = bundle.getStringArrayList("controlCategories");
            controlCategories = categories == null || categories.isEmpty()
                    ? Collections.<String>emptyList()
                    : categories;
        }
    }

    public List<String> getControlCategories() {
        ensureControlCategories();
        return new ArrayList<>(controlCategories);
    }
}

package unnamed;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/** Copies collections into the shapes callbacks take. */
public final class CollectionUtils {
    private CollectionUtils() {}

    /** A new list holding the bundles in order; empty for null. */
    public static ArrayList<Bundle> asBundles(List<Bundle> bundles) {
        return bundles == null ? new ArrayList<>() : new ArrayList<>(bundles);
    }
}

package unnamed;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Provides a set made of the values of single providers and the elements of collection providers,
 * taken anew on each get.
 */
public final class ProviderSetFactory implements InstanceProvider {
    public static final ProviderSetFactory EMPTY = new ProviderSetFactory(Collections.emptyList(), Collections.emptyList());

    private final List<InstanceProvider> individuals;
    private final List<InstanceProvider> collections;

    ProviderSetFactory(List<InstanceProvider> individuals, List<InstanceProvider> collections) {
        this.individuals = individuals;
        this.collections = collections;
    }

    @Override
    public final Object get() {
        Set<Object> set = new LinkedHashSet<>();
        for (InstanceProvider provider : individuals) {
            set.add(PreferencesHelper.checkNotNull(provider.get(), "Set contributions cannot be null"));
        }
        for (InstanceProvider provider : collections) {
            Object value = provider.get();
            // A node that binds one value counts as a collection of that value.
            if (value instanceof Collection) {
                set.addAll((Collection<?>) value);
            } else {
                set.add(PreferencesHelper.checkNotNull(value, "Set contributions cannot be null"));
            }
        }
        return Collections.unmodifiableSet(set);
    }
}

/*
 * Gathers providers into two caller-owned lists, one for single-element providers and one for
 * collection providers, then builds a ProviderSetFactory from them. When both lists are empty it
 * returns the shared EMPTY factory.
 */
package unnamed;

import java.util.List;

/**
 * Collects the providers of a set binding and builds its factory.
 */
public final class SetFactoryHelper {
    private SetFactoryHelper() {
    }

    public static void addProvider(InstanceProvider provider, List individuals) {
        individuals.add(provider);
    }

    public static void addCollectionProvider(InstanceProvider provider, List collections) {
        collections.add(provider);
    }

    public static ProviderSetFactory buildSetFactory(List collections, List individuals) {
        if (collections.isEmpty() && individuals.isEmpty()) {
            return ProviderSetFactory.EMPTY;
        }
        // The factory takes individuals first, the reverse of this method's parameter order.
        return new ProviderSetFactory(individuals, collections);
    }
}

package unnamed;

import java.util.List;

/** A library's contribution of components to the AnalyticsInitializer's component runtime. */
public interface ComponentSource {
    List<ComponentSpec<?>> getComponents();
}

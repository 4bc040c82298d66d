package unnamed;

import android.content.Context;

import java.util.Collections;
import java.util.List;

/**
 * Registers the dynamic links component: the FirebaseComponentHolder that
 * FirebaseComponentHolder.getDefault() hands to the deep link plugin.
 */
public final class DynamicLinksRegistrar implements ComponentSource {
    @Override
    public List<ComponentSpec<?>> getComponents() {
        ComponentSpec.Builder<FirebaseComponentHolder> builder = ComponentSpec.builder(FirebaseComponentHolder.class);
        builder.add(DependencySpec.required(AnalyticsInitializer.class));
        builder.add(DependencySpec.required(Context.class));
        builder.factory(ComponentFactories.DYNAMIC_LINKS);
        return Collections.<ComponentSpec<?>>singletonList(builder.build());
    }

    /**
     * The links client of the app. Analytics events of a link go to the AnalyticsLogger the
     * runtime provides when it is asked; with none, they are not logged.
     */
    static FirebaseComponentHolder create(final DependencyContainer container) {
        Context context = container.get(Context.class);
        return new FirebaseComponentHolder(new DynamicLinksApi(context), container.get(AnalyticsInitializer.class),
                () -> container.get(AnalyticsLogger.class));
    }
}

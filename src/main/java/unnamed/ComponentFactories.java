package unnamed;

import com.google.firebase.analytics.connector.internal.AnalyticsConnectorRegistrar;

/** The factories that create component instances from their dependencies. */
public enum ComponentFactories {
    /** The shared analytics connection. */
    ANALYTICS,
    /** The dynamic links client. */
    DYNAMIC_LINKS;

    public Object create(DependencyContainer container) {
        switch (this) {
            case ANALYTICS:
                return AnalyticsConnectorRegistrar._lambda$getComponents$0(container);
            case DYNAMIC_LINKS:
                return DynamicLinksRegistrar.create(container);
            default:
                throw new AssertionError(this);
        }
    }
}

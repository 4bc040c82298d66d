package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Base64;

import com.google.firebase.analytics.connector.internal.AnalyticsConnectorRegistrar;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The default analytics app of the process and its component runtime: the application context,
 * the app itself, an EventSubscriber and the components of the registered ComponentSources, each
 * created once from its dependencies.
 */
public final class AnalyticsInitializer implements DependencyContainer {
    private static final String DEFAULT_APP_NAME = "[DEFAULT]";
    private static final Object LOCK = new Object();
    private static AnalyticsInitializer defaultApp;

    private final Context applicationContext;
    private final String name;
    private final Map<Class<?>, ComponentSpec<?>> components = new HashMap<>();
    private final Map<Class<?>, Object> instances = new HashMap<>();

    private AnalyticsInitializer(Context applicationContext, String name, List<ComponentSource> sources) {
        this.applicationContext = applicationContext;
        this.name = name;
        instances.put(Context.class, applicationContext);
        instances.put(AnalyticsInitializer.class, this);
        instances.put(EventSubscriber.class, new EventSubscriber());
        for (ComponentSource source : sources) {
            for (ComponentSpec<?> component : source.getComponents()) {
                components.put(component.type, component);
            }
        }
    }

    /**
     * Creates the default app on the first call and returns it; later calls return the same app.
     * Components that ask to be created early are created here.
     */
    public static AnalyticsInitializer initialize(Context context) {
        AnalyticsInitializer app;
        synchronized (LOCK) {
            if (defaultApp != null) {
                return defaultApp;
            }
            Context applicationContext = context.getApplicationContext();
            List<ComponentSource> sources = new ArrayList<>();
            sources.add(new AnalyticsConnectorRegistrar());
            sources.add(new DynamicLinksRegistrar());
            app = new AnalyticsInitializer(applicationContext != null ? applicationContext : context, DEFAULT_APP_NAME, sources);
            defaultApp = app;
        }
        app.initializeEagerComponents();
        return app;
    }

    /** Throws IllegalStateException before initialize has run. */
    public static AnalyticsInitializer getInstance() {
        synchronized (LOCK) {
            if (defaultApp == null) {
                throw new IllegalStateException("Default AnalyticsInitializer is not initialized in this process. Make sure to call AnalyticsInitializer.initialize(Context) first.");
            }
            return defaultApp;
        }
    }

    private void initializeEagerComponents() {
        List<ComponentSpec<?>> eager = new ArrayList<>();
        synchronized (this) {
            for (ComponentSpec<?> component : components.values()) {
                if (component.initMode == ComponentSpec.INIT_EAGER
                        || (component.initMode == ComponentSpec.INIT_EAGER_IN_DEFAULT_APP && isDefault())) {
                    eager.add(component);
                }
            }
        }
        for (ComponentSpec<?> component : eager) {
            get(component.type);
        }
    }

    /**
     * Returns the instance of the type, creating it on first use, or null when nothing provides
     * it. A missing required dependency throws IllegalStateException.
     */
    @Override
    public synchronized <T> T get(Class<T> type) {
        Object instance = instances.get(type);
        if (instance == null) {
            ComponentSpec<?> component = components.get(type);
            if (component == null) {
                return null;
            }
            for (DependencySpec dependency : component.dependencies) {
                if (dependency.required && get(dependency.type) == null) {
                    throw new IllegalStateException("Unsatisfied dependency for component " + type.getName() + ": " + dependency.type.getName());
                }
            }
            instance = component.instance != null ? component.instance : component.factory.create(this);
            instances.put(type, instance);
        }
        return type.cast(instance);
    }

    public Context getApplicationContext() {
        return applicationContext;
    }

    public boolean isDefault() {
        return DEFAULT_APP_NAME.equals(name);
    }

    /** A file-name-safe key built from the app name and the package name. */
    public String getPersistenceKey() {
        String nameKey = Base64.encodeToString(name.getBytes(StandardCharsets.UTF_8), Base64.URL_SAFE | Base64.NO_WRAP);
        String appKey = Base64.encodeToString(applicationContext.getPackageName().getBytes(StandardCharsets.UTF_8), Base64.URL_SAFE | Base64.NO_WRAP);
        return nameKey + "+" + appKey;
    }

    /**
     * The manifest's "firebase_data_collection_default_enabled" meta-data, or true when the
     * manifest has none.
     */
    public boolean isDataCollectionDefaultEnabled() {
        try {
            PackageManager packageManager = applicationContext.getPackageManager();
            if (packageManager != null) {
                ApplicationInfo info = packageManager.getApplicationInfo(applicationContext.getPackageName(), PackageManager.GET_META_DATA);
                Bundle metaData = info.metaData;
                if (metaData != null && metaData.containsKey("firebase_data_collection_default_enabled")) {
                    return metaData.getBoolean("firebase_data_collection_default_enabled");
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            // Treated as no meta-data.
        }
        return true;
    }
}

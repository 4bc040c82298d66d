/*
 * Registers analytics with a component container: getComponents returns a connection spec that
 * needs an initializer, a context and an event subscriber, plus a library version entry. The
 * static factory method builds one shared AnalyticsConnectionImpl from those dependencies, guarded
 * by double-checked locking, and hands back that same object on every later call.
 */
package com.google.firebase.analytics.connector.internal;

import android.content.Context;
import android.os.Bundle;

import java.util.Arrays;
import java.util.List;

import unnamed.AnalyticsConnection;
import unnamed.AnalyticsConnectionImpl;
import unnamed.AnalyticsEvent;
import unnamed.AnalyticsEventHandler;
import unnamed.AnalyticsInitializer;
import unnamed.Checks;
import unnamed.CommonUtils;
import unnamed.ComponentFactories;
import unnamed.ComponentSource;
import unnamed.ComponentSpec;
import unnamed.DependencyContainer;
import unnamed.DependencySpec;
import unnamed.EventSubscriber;
import unnamed.MeasurementClient;
import unnamed.Threading;

/** Registers the analytics connector component. */
public class AnalyticsConnectorRegistrar implements ComponentSource {
  @Override
  public List<ComponentSpec<?>> getComponents() {
    // Exactly two entries: the connection spec and the version spec.
    ComponentSpec<?>[] components = new ComponentSpec<?>[2];
    ComponentSpec.Builder<AnalyticsConnection> builder = ComponentSpec.builder(AnalyticsConnection.class);
    builder.add(DependencySpec.required(AnalyticsInitializer.class));
    builder.add(DependencySpec.required(Context.class));
    builder.add(DependencySpec.required(EventSubscriber.class));
    builder.factory(ComponentFactories.ANALYTICS);
    builder.setInitMode(2);
    components[0] = builder.build();
    components[1] = CommonUtils.libraryVersion("fire-analytics", "20.0.1");
    return Arrays.asList(components);
  }

  /** Creates the shared analytics connection on first use and returns it. */
  public static AnalyticsConnection _lambda$getComponents$0(DependencyContainer container) {

    AnalyticsInitializer analyticsInitializer = container.get(AnalyticsInitializer.class);
    Context context = container.get(Context.class);
    EventSubscriber eventSubscriber = container.get(EventSubscriber.class);

    Checks.checkNotNull(analyticsInitializer);
    Checks.checkNotNull(context);
    Checks.checkNotNull(eventSubscriber);
    // Beyond the checks above, the context must also supply a non-null application context.
    Checks.checkNotNull(context.getApplicationContext());
    // The dependencies are fetched and checked on every call, but only the first call builds the
    // connection.
    if (AnalyticsConnectionImpl.instance == null) {
      synchronized (AnalyticsConnectionImpl.class) {
        if (AnalyticsConnectionImpl.instance == null) {
          // Capacity of one matches the single flag that may be stored.
          Bundle bundle = new Bundle(1);
          // Only the default initializer subscribes the event handler and passes its data
          // collection default; for any other the bundle stays empty.
          if (analyticsInitializer.isDefault()) {
            eventSubscriber.subscribe(AnalyticsEvent.class, Threading.EXECUTOR,
                AnalyticsEventHandler.INSTANCE);
            bundle.putBoolean("dataCollectionDefaultEnabled",
                analyticsInitializer.isDataCollectionDefaultEnabled());
          }
          AnalyticsConnectionImpl.instance =
              new AnalyticsConnectionImpl(MeasurementClient.create(context, bundle).api, null);
        }
      }
    }
    return AnalyticsConnectionImpl.instance;
  }
}

// Stands in for the Flutter embedding: the Application base of a Flutter app.
package io.flutter.app;

import android.app.Application;

import io.flutter.FlutterInjector;

/** Starts the Flutter loader when the application is created. */
public class FlutterApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        FlutterInjector.instance().flutterLoader().startInitialization(this);
    }
}

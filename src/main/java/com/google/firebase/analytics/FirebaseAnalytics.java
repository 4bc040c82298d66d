/*
 * Analytics entry point that wraps a MeasurementClient: getInstance lazily builds one shared
 * client and instance, event logging and screen tracking delegate to that client, and a separate
 * factory builds a frontend API over a fresh client. The installation ID lookup blocks the calling
 * thread.
 */
package com.google.firebase.analytics;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import unnamed.Checks;
import unnamed.CommonUtils;
import unnamed.InstallationsProvider;
import unnamed.MeasurementClient;
import unnamed.ScionFrontendApi;
import unnamed.ScionFrontendApiImpl;
import unnamed.SetScreenTask;

/** The Google Analytics for Firebase SDK. */
public final class FirebaseAnalytics {

  /**
   * Volatile so the double-checked locking in getInstance publishes a fully built instance to
   * other threads.
   */
  private volatile static FirebaseAnalytics instance;
  public final MeasurementClient measurementClient;

  public FirebaseAnalytics(MeasurementClient measurementClient) {
    Checks.checkNotNull(measurementClient);
    this.measurementClient = measurementClient;
  }

  public static FirebaseAnalytics getInstance(Context context) {
    if (instance == null) {
      synchronized (FirebaseAnalytics.class) {
        if (instance == null) {
          // Created without a bundle; later getInstance calls reuse this instance and ignore their
          // context.
          MeasurementClient measurementClient = MeasurementClient.create(context, /* bundle= */ null);
          instance = new FirebaseAnalytics(measurementClient);
        }
      }
    }
    return instance;
  }

  public static ScionFrontendApi getScionFrontendApiImplementation(
      Context context, Bundle bundle) {
    MeasurementClient measurementClient = MeasurementClient.create(context, bundle);
    // A null client yields a null API instead of an exception.
    if (measurementClient == null) {
      return null;
    }
    return new ScionFrontendApiImpl(measurementClient);
  }

  public final void logEvent(String name, Bundle bundle) {
    measurementClient.logInternal(/* origin= */ null, name, bundle, /* fromInterop= */ false);
  }

  @Deprecated
  public void setCurrentScreen(Activity activity, String screenName, String screenClass) {
    MeasurementClient measurementClient = this.measurementClient;
    // Wraps the activity and screen details in a task handed to the client's submit.
    measurementClient.submit(
        new SetScreenTask(measurementClient, activity, screenName, screenClass));
  }

  /** Gets the id of the Firebase installation, waiting up to 30 seconds for it. */
  public String getFirebaseInstanceId() {
    try {
      return CommonUtils.await(
          InstallationsProvider.getInstance().getId(), 30000L, TimeUnit.MILLISECONDS);

    } catch (ExecutionException e) {
      // Failures inside the lookup surface as IllegalStateException carrying the original cause,
      // while a timeout raises IllegalThreadStateException instead.
      throw new IllegalStateException(e.getCause());
    } catch (TimeoutException e) {
      throw new IllegalThreadStateException("Firebase Installations getId Task has timed out.");
    } catch (InterruptedException e) {
      throw new IllegalStateException(e);
    }
  }
}

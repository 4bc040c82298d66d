// Stand-in for the Firebase class com.google.firebase.messaging.FirebaseMessaging.
package com.google.firebase.messaging;

import java.util.UUID;

import unnamed.InstanceIdRpc;

/** Firebase Cloud Messaging for the app: tokens and incoming messages. */
public final class FirebaseMessaging {
  /** Asks Play services for messaging tokens. */
  public final InstanceIdRpc instanceIdRpc;

  /** The token this installation was given; handed out on the first request. */
  private static String token;

  public FirebaseMessaging(InstanceIdRpc client) {
    this.instanceIdRpc = client;
  }

  /**
   * The installation's registration token, by which the messaging service addresses pushes to this
   * device. The same token for the life of the process.
   */
  public static synchronized String getToken() {
    if (token == null) {
      token = "stand-in-token-" + UUID.randomUUID();
    }
    return token;
  }

  /**
   * Whether messaging starts by itself, so incoming messages are acknowledged; it does unless
   * the app turns it off, which this app never does.
   */
  public final boolean isAutoInitEnabled() {
    return true;
  }
}

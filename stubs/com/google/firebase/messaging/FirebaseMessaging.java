// Stand-in for the Firebase class com.google.firebase.messaging.FirebaseMessaging.
package com.google.firebase.messaging;

import unnamed.MessagingClient;

/** Firebase Cloud Messaging for the app: tokens and incoming messages. */
public final class FirebaseMessaging {
  /** Asks Play services for messaging tokens. */
  public final MessagingClient f;

  public FirebaseMessaging(MessagingClient client) {
    this.f = client;
  }

  /**
   * Whether messaging starts by itself, so incoming messages are acknowledged; it does unless
   * the app turns it off, which this app never does.
   */
  public final boolean i() {
    return true;
  }
}

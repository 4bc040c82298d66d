// Stand-in for the Firebase class com.google.firebase.iid.FirebaseInstanceId.
package com.google.firebase.iid;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

import unnamed.InstanceIdRpc;

/** The app's Firebase instance id, through which registration tokens are fetched. */
public final class FirebaseInstanceId {
  /** Tokens kept for the process, by storage key; shared by every instance. */
  public static final Map<String, String> tokens = new ConcurrentHashMap<>();

  /** Runs the token work. */
  public final Executor executor;
  /** Asks Play services for tokens. */
  public final InstanceIdRpc instanceIdRpc;

  public FirebaseInstanceId(InstanceIdRpc rpc, Executor executor) {
    this.instanceIdRpc = rpc;
    this.executor = executor;
  }
}

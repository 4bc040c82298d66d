/*
 * Binder that carries a MicrophoneService reference, so that a client bound in the same process
 * can reach the service object.
 */
package unnamed;

import android.os.Binder;

import com.google.chrome.cloudcast.client.mobile.android.audio.MicrophoneService;

public final class MicrophoneBinder extends Binder {
  public final MicrophoneService service;

  public MicrophoneBinder(MicrophoneService service) {
    super();
    this.service = service;
  }
}

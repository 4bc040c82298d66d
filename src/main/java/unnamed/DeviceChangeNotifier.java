/*
 * On each audio device change, checks whether any supported input device is present and posts a
 * StateChangeTask with that result to the plugin service's handler.
 */
package unnamed;

final class DeviceChangeNotifier implements DeviceChangeListener {
  @Override
  public final void onDevicesChanged() {
    boolean supported = this.manager.hasSupportedInputDevice();
    // The manager's listener must be an AudioPluginService, or this cast throws.
    AudioPluginService audioPluginService = (AudioPluginService) this.manager.listener;
    Runnable runnable = new StateChangeTask(audioPluginService, supported, 2);
    audioPluginService.handler.post(runnable);
  }

  public final MicrophoneManager manager;

  public DeviceChangeNotifier(MicrophoneManager manager) {
    super();
    this.manager = manager;
  }
}

/*
 * Passes BLE scan callbacks to the plugin service. Batch results and single results both go to
 * onScanResults as a list. A scan failure bypasses the service logic and is sent directly over the
 * plugin's message channel: a message of type 19 whose payload is a scan results event holding the
 * error code.
 */
package unnamed;

import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;

import io.flutter.plugin.common.BasicMessageChannel;

import java.util.List;

final class ScanCallbackAdapter extends ScanCallback {

  private final BluetoothPluginService plugin;

  public ScanCallbackAdapter(BluetoothPluginService plugin) {
    this.plugin = plugin;
  }

  @Override
  public void onBatchScanResults(List<ScanResult> results) {
    String message =  String.format("onScanResults (%d entries)", results.size());
    // The batch list is passed through as is.
    plugin.onScanResults(results);
  }

  @Override
  public void onScanFailed(int errorCode) {
    BasicMessageChannel<BluetoothMessage> channel = plugin.channel;
    MessageBuilder messageBuilder = BluetoothMessage.DEFAULT_INSTANCE.newBuilder();
    if (messageBuilder.isBuilt) {
      messageBuilder.copyOnWrite();
      messageBuilder.isBuilt = false;
    }
    BluetoothMessage message = (BluetoothMessage) messageBuilder.message;
    // Type 19 is the message type sent for a scan failure, with bit 1 marking the type as present.
    message.type = 19;
    message.bitField0_ |= 1;
    MessageBuilder eventBuilder = ScanResultsEvent.DEFAULT_INSTANCE.newBuilder();
    if (eventBuilder.isBuilt) {
      eventBuilder.copyOnWrite();
      eventBuilder.isBuilt = false;
    }
    ScanResultsEvent event = (ScanResultsEvent) eventBuilder.message;
    // eventCase 1 marks that the event's value is the error code.
    event.eventCase = 1;
    event.event = errorCode;
    ScanResultsEvent builtEvent = (ScanResultsEvent) eventBuilder.build();
    if (messageBuilder.isBuilt) {
      messageBuilder.copyOnWrite();
      messageBuilder.isBuilt = false;
    }
    BluetoothMessage message2 = (BluetoothMessage) messageBuilder.message;
    builtEvent.getClass();
    message2.payload = builtEvent;
    // payloadCase 30 records which payload alternative the built event occupies.
    message2.payloadCase = 30;
    channel.send((BluetoothMessage) messageBuilder.build());
  }

  @Override
  public void onScanResult(int callbackType, ScanResult result) {
    String message = String.format("onScanResult: type=%d", callbackType);
    // A single result is wrapped in a list so both result callbacks share one path in the service.
    plugin.onScanResults(ResultList.toList(result));
  }
}

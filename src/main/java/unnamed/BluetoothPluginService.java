/*
 * Bridges a Flutter message channel to the Android Bluetooth LE stack. onMessage decodes each
 * incoming BluetoothMessage by its type, starts the matching adapter, scanner or GATT operation
 * and answers at once through the reply. Results that arrive later, through the overridden
 * BluetoothGattCallback methods and onScanResults, are pushed back as separate messages with
 * channel.send. The only shared connection state is the gatt client and device: a connect request
 * replaces them and the disconnected callback clears them. Characteristic lookups go through that
 * client, so read, write, notify and characteristic-discovery requests find nothing until a
 * connect and a service discovery have both completed. Outgoing messages are built the same way
 * each time: take a builder from a default instance, make its message writable, set each field
 * with its presence bit, then nest the built sub-message as the payload under a payloadCase tag.
 */
package unnamed;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.location.LocationManager;
import android.os.Build;
import android.os.Handler;
import android.os.ParcelUuid;
import android.provider.Settings;
import android.util.Log;

import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.EventChannel;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Serves both as the GATT callback passed to connectGatt on API 26 and later and as the channel's
 * message handler, so request handling and device callbacks work on the same gatt and device
 * fields.
 */
public final class BluetoothPluginService extends BluetoothGattCallback
  implements BasicMessageChannel.MessageHandler<BluetoothMessage> {
  public static final int NO_ERROR = BluetoothGatt.GATT_SUCCESS;
  private static final String TAG = "BluetoothPluginService";
  /** The client characteristic configuration descriptor, which turns a device's notifications on. */
  private static final UUID CLIENT_CONFIG = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
  /**
   * Needed by connectGatt and by the location query.
   */
  private final Context context;
  private final EventChannel stateChannel;
  /**
   * Carries two kinds of traffic: the immediate answers handed to onMessage's Reply, and the
   * unsolicited events the callbacks send later.
   */
  public final BasicMessageChannel<BluetoothMessage> channel;
  /**
   * Taken once from getDefaultAdapter and used for address lookup, the LE scanner, the enabled
   * check and bonded devices.
   */
  private final BluetoothAdapter adapter;
  /**
   * One instance for the life of the service, because stopScan and flushPendingScanResults act
   * only on the callback object that startScan registered.
   */
  private final ScanCallbackAdapter scanCallback;
  /**
   * The current GATT client, or null when none is open. A connect request closes any previous
   * client before replacing it, and the disconnected callback closes and clears it. Every GATT
   * request checks it before use.
   */
  private BluetoothGatt gatt;
  /**
   * The device of the latest connect request, cleared when the connection drops.
   */
  private BluetoothDevice device;

  public BluetoothPluginService(Context context, BinaryMessenger messenger) {
    this.context = context;
    channel = new BasicMessageChannel<>(messenger, "stadia.google.com/bluetooth",
        ErrorMessageParser.INSTANCE);
    // From here on, each message arriving on the channel is delivered to onMessage.
    channel.setMessageHandler(this);
    stateChannel = new EventChannel(messenger, "stadia.google.com/bluetoothState");
    stateChannel.setStreamHandler(new BluetoothStateStreamHandler(context));
    this.adapter = BluetoothAdapter.getDefaultAdapter();
    scanCallback = new ScanCallbackAdapter(this);
  }

  /**
   * Codes used in this class: 0 for GATT read/write, connect and scan start failures, 1 for an
   * unknown request type, 2 for a bad MAC address or scan filter, 3 for a missing service and 4
   * for a missing characteristic.
   */
  private static ErrorDetails buildError(String message, int code) {
    // Every error is logged at warning level as it is built, so failures show in the log even if
    // the reply is ignored.
    Log.w(TAG, "Building error: " + message + " code: " + code);
    MessageBuilder errorBuilder = ErrorDetails.DEFAULT_INSTANCE.createBuilder();
    // A builder copies its message before the first change after build().
    if (errorBuilder.isBuilt) {
      errorBuilder.copyOnWrite();
      errorBuilder.isBuilt = false;
    }
    ErrorDetails error = (ErrorDetails) errorBuilder.instance;
    // getClass on a null message throws NullPointerException, so a null message fails here before
    // any field is set.
    message.getClass();
    // Bit 1 records that message is set and bit 2 that code is set; each bit is ORed in just
    // before its field is assigned.
    error.bitField0_ |= 1;
    error.message = message;
    error.bitField0_ |= 2;
    error.code = code;
    return (ErrorDetails) errorBuilder.build();
  }

  /**
   * Resolves the service first and then the characteristic UUID on it. Returns Absent if there is
   * no client, if either string does not parse as a UUID, or if either lookup returns null.
   * Example: a valid service UUID with characteristic "abc" logs a parse warning and yields
   * Absent, which each caller turns into an error with code 4.
   */
  private Optional<BluetoothGattCharacteristic> findCharacteristic(String service, String characteristic) {
    Optional<BluetoothGattService> gattService = findService(service);
    if (!gattService.isPresent()) {
      // Absent.INSTANCE is one shared untyped value, so it is cast through the raw Optional to the
      // element type needed here.
      return (Optional<BluetoothGattCharacteristic>) (Optional) Absent.INSTANCE;
    }
    UUID uuid;
    Optional<UUID> maybeUuid = parseUuid(characteristic);
    if (maybeUuid.isPresent()) {
      uuid = maybeUuid.get();
    } else {
      return (Optional<BluetoothGattCharacteristic>) (Optional) Absent.INSTANCE;
    }
    // getCharacteristic returns null for a UUID the service does not have, and fromNullable turns
    // that into Absent.
    return Optional.fromNullable(gattService.get().getCharacteristic(uuid));
  }

  /**
   * Returns Absent when there is no client, when the string is not a UUID, or when the client has
   * no such service, which includes the case where services have not yet been discovered on this
   * connection.
   */
  private Optional<BluetoothGattService> findService(String service) {
    if (gatt == null) {
      return (Optional<BluetoothGattService>) (Optional) Absent.INSTANCE;
    }
    UUID uuid;
    Optional<UUID> maybeUuid = parseUuid(service);
    if (maybeUuid.isPresent()) {
      uuid = maybeUuid.get();
    } else {
      return (Optional<BluetoothGattService>) (Optional) Absent.INSTANCE;
    }
    return Optional.fromNullable(gatt.getService(uuid));
  }

  /**
   * UUID.fromString throws IllegalArgumentException on a malformed string. The exception is caught
   * and logged, so a bad UUID from the Flutter side becomes Absent instead of escaping onMessage.
   */
  private static Optional<UUID> parseUuid(String uuidStr) {
    try {
      return Optional.of(UUID.fromString(uuidStr));
    } catch (IllegalArgumentException e) {
      Log.w(TAG, "could not parse uuid " + uuidStr);
      return (Optional<UUID>) (Optional) Absent.INSTANCE;
    }
  }

  /**
   * Sends a type 11 message whose payload, tagged as case 17, holds the characteristic's UUID. It
   * also holds the service UUID when getService is non-null and the value bytes when getValue is
   * non-null. A non-null details is attached as the message's error. Called once per completed
   * read, with details null on success.
   */
  private void sendCharacteristicReadEvent(BluetoothGattCharacteristic gattCharacteristic, ErrorDetails details) {
    MessageBuilder response = BluetoothMessage.DEFAULT_INSTANCE.createBuilder();
    if (response.isBuilt) {
      response.copyOnWrite();
      response.isBuilt = false;
    }
    BluetoothMessage message = (BluetoothMessage) response.instance;
    message.type = 11;
    message.bitField0_ |= 1;

    MessageBuilder characteristicBuilder = CharacteristicInfo.DEFAULT_INSTANCE.createBuilder();
    String characteristicUuid = gattCharacteristic.getUuid().toString();
    if (characteristicBuilder.isBuilt) {
      characteristicBuilder.copyOnWrite();
      characteristicBuilder.isBuilt = false;
    }
    CharacteristicInfo info = (CharacteristicInfo) characteristicBuilder.instance;
    characteristicUuid.getClass();
    // Presence bits in CharacteristicInfo: 2 for the characteristic UUID, 1 for the service UUID,
    // 4 for the value.
    info.bitField0_ |= 2;
    info.characteristicUuid = characteristicUuid;
    // A characteristic without a service leaves serviceUuid unset and its bit clear.
    if (gattCharacteristic.getService() != null) {
      String serviceUuid = gattCharacteristic.getService().getUuid().toString();
      if (characteristicBuilder.isBuilt) {
        characteristicBuilder.copyOnWrite();
        characteristicBuilder.isBuilt = false;
      }
      info = (CharacteristicInfo) characteristicBuilder.instance;
      serviceUuid.getClass();
      info.bitField0_ |= 1;
      info.serviceUuid = serviceUuid;
    }
    // A null value leaves the value field and bit 4 unset rather than sending an empty array.
    if (gattCharacteristic.getValue() != null) {
      ByteMessage value = ByteMessage.copyFrom(gattCharacteristic.getValue());
      if (characteristicBuilder.isBuilt) {
        characteristicBuilder.copyOnWrite();
        characteristicBuilder.isBuilt = false;
      }
      info = (CharacteristicInfo) characteristicBuilder.instance;
      info.bitField0_ |= 4;
      info.value = value;
    }
    if (response.isBuilt) {
      response.copyOnWrite();
      response.isBuilt = false;
    }
    message = (BluetoothMessage) response.instance;
    // The payload is stored as the built info. payloadCase 17 is what lets a reader know the
    // payload's type before casting, the way onMessage checks its own cases.
    CharacteristicInfo builtInfo = (CharacteristicInfo) characteristicBuilder.build();
    builtInfo.getClass();
    message.payload = builtInfo;
    message.payloadCase = 17;

    // Without details, the error field and bit 2 stay unset, which is how a successful read is
    // told apart from a failed one.
    if (details != null) {
      if (response.isBuilt) {
        response.copyOnWrite();
        response.isBuilt = false;
      }
      message = (BluetoothMessage) response.instance;
      message.error = details;
      message.bitField0_ |= 2;
    }

    channel.send((BluetoothMessage) response.build());
  }

  /**
   * Built like the read event, but with type 13, a CharacteristicWriteEvent payload under case 20
   * and no value field; the event only names the characteristic the write finished on.
   */
  private void sendCharacteristicWriteEvent(BluetoothGattCharacteristic gattCharacteristic, ErrorDetails details) {
    MessageBuilder response = BluetoothMessage.DEFAULT_INSTANCE.createBuilder();
    if (response.isBuilt) {
      response.copyOnWrite();
      response.isBuilt = false;
    }
    BluetoothMessage message = (BluetoothMessage) response.instance;
    message.type = 13;
    message.bitField0_ |= 1;

    MessageBuilder characteristicBuilder = CharacteristicWriteEvent.DEFAULT_INSTANCE.createBuilder();
    String characteristicUuid = gattCharacteristic.getUuid().toString();
    if (characteristicBuilder.isBuilt) {
      characteristicBuilder.copyOnWrite();
      characteristicBuilder.isBuilt = false;
    }
    CharacteristicWriteEvent writeEvent = (CharacteristicWriteEvent) characteristicBuilder.instance;
    characteristicUuid.getClass();
    writeEvent.bitField0_ |= 2;
    writeEvent.characteristicUuid = characteristicUuid;
    if (gattCharacteristic.getService() != null) {
      String serviceUuid = gattCharacteristic.getService().getUuid().toString();
      if (characteristicBuilder.isBuilt) {
        characteristicBuilder.copyOnWrite();
        characteristicBuilder.isBuilt = false;
      }
      writeEvent = (CharacteristicWriteEvent) characteristicBuilder.instance;
      serviceUuid.getClass();
      writeEvent.bitField0_ |= 1;
      writeEvent.serviceUuid = serviceUuid;
    }
    if (response.isBuilt) {
      response.copyOnWrite();
      response.isBuilt = false;
    }
    message = (BluetoothMessage) response.instance;
    CharacteristicWriteEvent builtEvent = (CharacteristicWriteEvent) characteristicBuilder.build();
    builtEvent.getClass();
    message.payload = builtEvent;
    message.payloadCase = 20;

    if (details != null) {
      if (response.isBuilt) {
        response.copyOnWrite();
        response.isBuilt = false;
      }
      message = (BluetoothMessage) response.instance;
      message.error = details;
      message.bitField0_ |= 2;
    }

    channel.send((BluetoothMessage) response.build());
  }

  /**
   * Answers the pending request with an error. The type is requestType minus one, so callers pass
   * one more than their switch case. For example, the connect case 2 passes 3 and the reply
   * carries type 2.
   */
  private static void replyError(int requestType, BasicMessageChannel.Reply<BluetoothMessage> reply,
                                 ErrorDetails error) {
    MessageBuilder response = BluetoothMessage.DEFAULT_INSTANCE.createBuilder();
    if (response.isBuilt) {
      response.copyOnWrite();
      response.isBuilt = false;
    }
    BluetoothMessage message = (BluetoothMessage) response.instance;
    message.type = requestType - 1;
    message.bitField0_ |= 1;
    // A null error throws NullPointerException here, before anything is replied.
    error.getClass();
    message.error = error;
    message.bitField0_ |= 2;
    reply.reply((BluetoothMessage) response.build());
  }

  /**
   * Pushes an event that carries only a type, messageType minus one. The disconnect callback
   * passes 6 for type 5, and the MTU callback passes 4 for type 3.
   */
  private void sendStatus(int messageType) {
    BasicMessageChannel<BluetoothMessage> channel = this.channel;
    MessageBuilder response = BluetoothMessage.DEFAULT_INSTANCE.createBuilder();
    if (response.isBuilt) {
      response.copyOnWrite();
      response.isBuilt = false;
    }
    BluetoothMessage message = (BluetoothMessage) response.instance;
    message.type = messageType - 1;
    message.bitField0_ |= 1;
    channel.send((BluetoothMessage) response.build());
  }

  /**
   * Answers a request with only its type set, meaning the operation was started or skipped. Like
   * replyError, it subtracts one from requestType.
   */
  private static void replyEmpty(int requestType, BasicMessageChannel.Reply<BluetoothMessage> reply) {
    MessageBuilder response = BluetoothMessage.DEFAULT_INSTANCE.createBuilder();
    if (response.isBuilt) {
      response.copyOnWrite();
      response.isBuilt = false;
    }
    BluetoothMessage message = (BluetoothMessage) response.instance;
    message.type = requestType - 1;
    message.bitField0_ |= 1;
    reply.reply((BluetoothMessage) response.build());
  }

  /**
   * Wraps a batch of scan results as type 19 with payload case 30. Each ScanResult goes through
   * ScanResultConverter into a ScanResultList, which sits in a ScanResultsEvent under event case
   * 2. Any exception while building or sending is logged and the batch is dropped, so nothing is
   * thrown back to the caller.
   */
  public void onScanResults(List<ScanResult> results) {
    try {
      BasicMessageChannel<BluetoothMessage> channel = this.channel;
      MessageBuilder response = BluetoothMessage.DEFAULT_INSTANCE.createBuilder();
      if (response.isBuilt) {
        response.copyOnWrite();
        response.isBuilt = false;
      }
      BluetoothMessage message = (BluetoothMessage) response.instance;
      message.type = 19;
      message.bitField0_ |= 1;
      MessageBuilder scanEventBuilder = ScanResultsEvent.DEFAULT_INSTANCE.createBuilder();

      MessageBuilder resultListBuilder = ScanResultList.DEFAULT_INSTANCE.createBuilder();
      FluentSequence converted = FluentSequence.of(results).map(ScanResultConverter.INSTANCE);
      if (resultListBuilder.isBuilt) {
        resultListBuilder.copyOnWrite();
        resultListBuilder.isBuilt = false;
      }
      ScanResultList resultList = (ScanResultList) resultListBuilder.instance;
      // The list taken from a fresh builder may be an unmodifiable one, so it is swapped for a
      // mutable copy before results are appended.
      ProtoList<ScanResultMessage> existing = resultList.results;
      if (!existing.isModifiable()) {
        resultList.results = ProtoMessage.mutableCopy(existing);
      }
      // An empty results list still produces and sends an event, with an empty list.
      ProtoMessages.addAll(converted, resultList.results);
      if (scanEventBuilder.isBuilt) {
        scanEventBuilder.copyOnWrite();
        scanEventBuilder.isBuilt = false;
      }
      ScanResultsEvent scanEvent = (ScanResultsEvent) scanEventBuilder.instance;
      ScanResultList builtList = (ScanResultList) resultListBuilder.build();
      builtList.getClass();
      scanEvent.event = builtList;
      scanEvent.eventCase = 2;

      if (response.isBuilt) {
        response.copyOnWrite();
        response.isBuilt = false;
      }
      message = (BluetoothMessage) response.instance;
      ScanResultsEvent builtEvent = (ScanResultsEvent) scanEventBuilder.build();
      builtEvent.getClass();
      message.payload = builtEvent;
      message.payloadCase = 30;

      channel.send((BluetoothMessage) response.build());
    } catch (Exception e) {
      Log.e(TAG, "Failure reporting scan event.", e);
    }
  }

  /**
   * Forwards a changed value as type 16 with payload case 25, carrying the service UUID,
   * characteristic UUID and value bytes under bits 1, 2 and 4. It fires for characteristics whose
   * notifications were turned on by the notify request in onMessage.
   */
  @Override
  public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic gattCharacteristic) {
    String.format("onCharacteristicChanged: uuid=%s", gattCharacteristic.getUuid());
    BasicMessageChannel<BluetoothMessage> channel = this.channel;

    MessageBuilder response = BluetoothMessage.DEFAULT_INSTANCE.createBuilder();
    if (response.isBuilt) {
      response.copyOnWrite();
      response.isBuilt = false;
    }
    BluetoothMessage message = (BluetoothMessage) response.instance;
    message.type = 16;
    message.bitField0_ |= 1;
    MessageBuilder changedBuilder = CharacteristicChangedEvent.DEFAULT_INSTANCE.createBuilder();

    String serviceUuid = gattCharacteristic.getService().getUuid().toString();
    if (changedBuilder.isBuilt) {
      changedBuilder.copyOnWrite();
      changedBuilder.isBuilt = false;
    }
    CharacteristicChangedEvent changedEvent = (CharacteristicChangedEvent) changedBuilder.instance;
    serviceUuid.getClass();
    changedEvent.bitField0_ |= 1;
    changedEvent.serviceUuid = serviceUuid;
    String characteristicUuid = gattCharacteristic.getUuid().toString();
    if (changedBuilder.isBuilt) {
      changedBuilder.copyOnWrite();
      changedBuilder.isBuilt = false;
    }
    changedEvent = (CharacteristicChangedEvent) changedBuilder.instance;
    characteristicUuid.getClass();
    changedEvent.bitField0_ |= 2;
    changedEvent.characteristicUuid = characteristicUuid;
    ByteMessage data = ByteMessage.copyFrom(gattCharacteristic.getValue());
    if (changedBuilder.isBuilt) {
      changedBuilder.copyOnWrite();
      changedBuilder.isBuilt = false;
    }
    changedEvent = (CharacteristicChangedEvent) changedBuilder.instance;
    changedEvent.bitField0_ |= 4;
    changedEvent.value = data;
    if (response.isBuilt) {
      response.copyOnWrite();
      response.isBuilt = false;
    }
    message = (BluetoothMessage) response.instance;
    CharacteristicChangedEvent builtEvent = (CharacteristicChangedEvent) changedBuilder.build();
    builtEvent.getClass();
    message.payload = builtEvent;
    message.payloadCase = 25;
    channel.send((BluetoothMessage) response.build());
  }

  /**
   * Turns the result of a read started by onMessage into a type 11 event. Any status other than
   * GATT_SUCCESS adds an error with code 0 whose text includes the status; status 5, for example,
   * gives "Failed to read characteristic. Status: 5".
   */
  @Override
  public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic gattCharacteristic, int status) {
    String.format("onCharacteristicRead: status=%d, uuid=%s, length=%d", status,
        gattCharacteristic.getUuid(), gattCharacteristic.getValue() != null ? gattCharacteristic.getValue().length : 0);
    if (status == BluetoothGatt.GATT_SUCCESS) {
      sendCharacteristicReadEvent(gattCharacteristic, null);
    } else {
      String message = String.format("Failed to read characteristic. Status: %d", status);
      sendCharacteristicReadEvent(gattCharacteristic, buildError(message, 0));
    }
  }

  /**
   * Same as the read callback but for writes, giving a type 13 event. A failed write still names
   * the characteristic, with an error of code 0 attached.
   */
  @Override
  public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic gattCharacteristic, int status) {
    String.format("onCharacteristicWrite: status=%d, uuid=%s", status, gattCharacteristic.getUuid());
    if (status == BluetoothGatt.GATT_SUCCESS) {
      sendCharacteristicWriteEvent(gattCharacteristic, null);
    } else {
      String message = String.format("Failed to write characteristic. Status: %d", status);
      sendCharacteristicWriteEvent(gattCharacteristic, buildError(message, 0));
    }
  }

  /**
   * On a successful connection this only requests a larger MTU. The event sent afterwards is the
   * type 3 status from onMtuChanged, once that request finishes. A connected state with a failing
   * status matches neither branch and sends nothing.
   */
  @Override
  public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
    String.format("onConnectionStateChange: status=%d, newState=%d", status, newState);
    if ((status == BluetoothGatt.GATT_SUCCESS) && (newState == BluetoothProfile.STATE_CONNECTED)) {
      // 515 is only requested; the stack may settle on a smaller size, and onMtuChanged reports
      // completion either way.
      gatt.requestMtu(515);
    } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
      // Closing releases the client. From now on every GATT request takes its no-connection branch
      // until the next connect.
      device = null;
      if (this.gatt != null) {
        this.gatt.close();
        this.gatt = null;
      }
      // Sends status type 5, whether the drop came from a disconnect request or from the device
      // itself.
      sendStatus(6);
    }
  }

  /**
   * Dispatches on the mapped message type. A mapped value of 0 is treated as 1, and the switch
   * compares one less. Replies pass the case number plus one to replyEmpty or replyError, which
   * subtract one again, so each reply carries its case's type; the read case 10 replies with type
   * 10. A payloadCase that does not match the request type falls back to that payload's default
   * instance rather than failing the cast.
   */
  @Override
  public void onMessage(BluetoothMessage message, BasicMessageChannel.Reply<BluetoothMessage> reply) {
    int type = message.type;
    int requestType = EnumMappings.bluetoothMessageTypeForNumber(type);
    if (requestType == 0) {
      requestType = 1;
    }
    switch (--requestType) {
      case 10: {
        ReadCharacteristicRequest readRequest = message.payloadCase == 15
            ? (ReadCharacteristicRequest) message.payload : ReadCharacteristicRequest.DEFAULT_INSTANCE;
        // With no client, the read is acknowledged with an empty reply instead of an error, and
        // only a warning is logged.
        if (this.gatt != null) {
          Optional<BluetoothGattCharacteristic> maybeCharacteristic =
              findCharacteristic(readRequest.serviceUuid, readRequest.characteristicUuid);
          if (maybeCharacteristic.isPresent()) {
            String.format("Sending read request for %s", readRequest.characteristicUuid);
            // The read runs asynchronously. The empty reply only says it was issued; the value
            // arrives later as the type 11 event from onCharacteristicRead.
            this.gatt.readCharacteristic(maybeCharacteristic.get());
            replyEmpty(11, reply);
          } else {
            // A missing characteristic answers with error code 4. That includes an unparsable UUID
            // and services not yet discovered.
            replyError(11, reply,
              buildError(String.format("No characteristic found: service=%s, characteristic=%s",
              readRequest.serviceUuid, readRequest.characteristicUuid), 4));
          }
        } else {
          Log.w(TAG, "Trying to read characteristic, but no device is connected");
          replyEmpty(11, reply);
        }
        break;
      }
      case 12: {
        WriteCharacteristicRequest writeRequest = message.payloadCase == 18
            ? (WriteCharacteristicRequest) message.payload : WriteCharacteristicRequest.DEFAULT_INSTANCE;
        if ((this.gatt) != null) {
          Optional<BluetoothGattCharacteristic> maybeCharacteristic =
              findCharacteristic(writeRequest.serviceUuid, writeRequest.characteristicUuid);
          if (maybeCharacteristic.isPresent()) {
            String.format("Sending write request for %s", writeRequest.characteristicUuid);
            BluetoothGattCharacteristic gattCharacteristic = maybeCharacteristic.get();
            // The value is set on the characteristic object first, because writeCharacteristic
            // sends whatever value that object holds.
            gattCharacteristic.setValue(writeRequest.value.toByteArray());
            // 2 is WRITE_TYPE_DEFAULT, a write the device acknowledges, so its completion comes
            // back through onCharacteristicWrite as a type 13 event.
            gattCharacteristic.setWriteType(2);
            this.gatt.writeCharacteristic(gattCharacteristic);
            replyEmpty(13, reply);
          } else {
            replyError(13, reply,
              buildError(String.format("No characteristic found: service=%s, characteristic=%s",
              writeRequest.serviceUuid, writeRequest.characteristicUuid), 4));
          }
        } else {
          Log.w(TAG, "Trying to write characteristic, but no device is connected");
          replyEmpty(13, reply);
        }
        break;
      }
      case 15: {
        SetNotificationRequest notifyRequest = message.payloadCase == 23
            ? (SetNotificationRequest) message.payload : SetNotificationRequest.DEFAULT_INSTANCE;
        if ((this.gatt) != null) {
          Optional<BluetoothGattCharacteristic> maybeCharacteristic =
              findCharacteristic(notifyRequest.serviceUuid, notifyRequest.characteristicUuid);
          if (maybeCharacteristic.isPresent()) {
            String.format("Sending notify request for %s", notifyRequest.characteristicUuid);
            // Routes change notifications for this characteristic to onCharacteristicChanged, and
            // tells the device through its configuration descriptor to send them; passing enable
            // false stops them.
            this.gatt.setCharacteristicNotification(maybeCharacteristic.get(),
                    notifyRequest.enable);
            // If the characteristic has no configuration descriptor, only local routing changes
            // and no descriptor write is made.
            BluetoothGattDescriptor config = maybeCharacteristic.get().getDescriptor(CLIENT_CONFIG);
            if (config != null) {
              config.setValue(notifyRequest.enable ? BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE
                  : BluetoothGattDescriptor.DISABLE_NOTIFICATION_VALUE);
              this.gatt.writeDescriptor(config);
            }
            // The reply is sent without waiting for the descriptor write to finish.
            replyEmpty(16, reply);
          } else {
            replyError(16, reply,
              buildError(String.format("No characteristic found: service=%s, characteristic=%s",
              notifyRequest.serviceUuid, notifyRequest.characteristicUuid), 4));
          }
        } else {
          Log.w(TAG, "Trying to set characteristic notification, "
            + "but no device is connected");
          replyEmpty(16, reply);
        }
        break;
      }
      case 2: {
        ConnectRequest connectRequest = message.payloadCase == 3
            ? (ConnectRequest) message.payload : ConnectRequest.DEFAULT_INSTANCE;
        String macAddress = connectRequest.macAddress;
        // checkBluetoothAddress accepts only the form 00:11:22:AA:BB:CC with upper-case hex, so a
        // lower-case address fails here and gets error code 2.
        if (BluetoothAdapter.checkBluetoothAddress(macAddress)) {
          String.format("Connecting to %s", connectRequest.name);
          BluetoothDevice bluetoothDevice = adapter.getRemoteDevice(macAddress);
          String nullDeviceMessage = "Did not get bluetooth device is the macAddress valid? mac: " + macAddress;
          // A null device throws instead of replying, so the failure surfaces as an exception out
          // of onMessage.
          if (bluetoothDevice == null) {
            throw new NullPointerException(nullDeviceMessage);
          }
          // Any previous client is closed before the new connection, so only one client is open at
          // a time and the old one stops receiving callbacks.
          if (gatt != null) {
            gatt.close();
            gatt = null;
          }
          this.device = bluetoothDevice;
          // A Handler made with no arguments binds to the calling thread's Looper; the GATT
          // callbacks are delivered through it.
          Handler connectHandler = new Handler();
          // The overload that takes a PHY and a Handler exists from API 26. Older versions use the
          // transport-only overload, with GattCallbackHandler wrapping this service and the
          // handler.
          if (Build.VERSION.SDK_INT >= 26) {
            // autoConnect false asks for a direct connection attempt, here over LE transport on
            // the 1M PHY.
            gatt = device.connectGatt(context, false, this,
                    BluetoothDevice.TRANSPORT_LE, BluetoothDevice.PHY_LE_1M_MASK,
                    connectHandler);
          } else {
            // The transport matches that of the branch above.
            gatt = device.connectGatt(context, false, new GattCallbackHandler(this, connectHandler),
                    BluetoothDevice.TRANSPORT_LE);
          }
          // If connect() returns false, the request fails with code 0 and the method returns,
          // leaving gatt and device set to the new, unconnected client.
          if (!gatt.connect()) {
            replyError(3, reply,
              buildError("Connect attempt was not successful", 0));
            return;
          }
          // Success here only means the attempt started; the link itself is reported through
          // onConnectionStateChange and onMtuChanged.
          replyEmpty(3, reply);
        } else {
          replyError(3, reply,
            buildError("Invalid MAC address: " + macAddress, 2));
        }
        break;
      }
      case 4: {
        DisconnectRequest disconnectRequest = message.payloadCase == 6
            ? (DisconnectRequest) message.payload : DisconnectRequest.DEFAULT_INSTANCE;
        if (this.gatt == null) {
          Log.w(TAG, "Trying to disconnect, but no device is connected");
        } else {
          // This only asks to disconnect. The client is closed and cleared later in
          // onConnectionStateChange, which also sends the type 5 status.
          this.gatt.disconnect();
        }
        // The reply is empty whether or not there was a client, so disconnecting twice is not an
        // error.
        replyEmpty(5, reply);
        break;
      }
      case 6: {
        DiscoverServicesRequest discoverServicesRequest = message.payloadCase == 9
            ? (DiscoverServicesRequest) message.payload : DiscoverServicesRequest.DEFAULT_INSTANCE;
        if (gatt == null) {
          Log.w(TAG, "Trying to discover services, but no device is connected");
        } else {
          // Results come back as the type 7 event from onServicesDiscovered; until then,
          // findService finds nothing.
          this.gatt.discoverServices();
        }
        replyEmpty(7, reply);
        break;
      }
      case 8: {
        DiscoverCharacteristicsRequest discoverRequest = message.payloadCase == 12
            ? (DiscoverCharacteristicsRequest) message.payload : DiscoverCharacteristicsRequest.DEFAULT_INSTANCE;
        if ((this.gatt) != null) {
          Optional<BluetoothGattService> maybeService = this.findService(discoverRequest.serviceUuid);
          // An unknown or unparsable service UUID answers with error code 3 and returns.
          if (!maybeService.isPresent()) {
            replyError(9, reply,
              buildError("No service found for UUID: " + discoverRequest.serviceUuid,
              3));
            return;
          }
          String.format("Discovering characteristics for %s", discoverRequest.serviceUuid);
          BluetoothGattService service = maybeService.get();
          String uuid = service.getUuid().toString();
          // Characteristic UUIDs are appended in the order getCharacteristics returns them. A
          // service with none yields an event with only serviceUuid set.
          Iterable<BluetoothGattCharacteristic> characteristics = service.getCharacteristics();
          MessageBuilder resultBuilder = DiscoverCharacteristicsResult.DEFAULT_INSTANCE.createBuilder();
          if (resultBuilder.isBuilt) {
            resultBuilder.copyOnWrite();
            resultBuilder.isBuilt = false;
          }
          DiscoverCharacteristicsResult result = (DiscoverCharacteristicsResult) resultBuilder.instance;
          uuid.getClass();
          result.bitField0_ |= 1;
          result.serviceUuid = uuid;
          for (BluetoothGattCharacteristic characteristic : characteristics) {
            String characteristicUuid = characteristic.getUuid().toString();
            if (resultBuilder.isBuilt) {
              resultBuilder.copyOnWrite();
              resultBuilder.isBuilt = false;
            }
            result = (DiscoverCharacteristicsResult) resultBuilder.instance;
            characteristicUuid.getClass();
            ProtoList<String> characteristicUuids = result.characteristicUuids;
            // The same mutable-copy step as for scan results, needed before the first add.
            if (!characteristicUuids.isModifiable()) {
              result.characteristicUuids = ProtoMessage.mutableCopy(characteristicUuids);
            }
            result.characteristicUuids.add(characteristicUuid);
          }
          BasicMessageChannel<BluetoothMessage> channel = this.channel;
          MessageBuilder response = BluetoothMessage.DEFAULT_INSTANCE.createBuilder();
          if (response.isBuilt) {
            response.copyOnWrite();
            response.isBuilt = false;
          }
          BluetoothMessage event = (BluetoothMessage) response.instance;
          // The list goes out as a separate type 9 event with payload case 14, sent before the
          // empty type 8 reply.
          event.type = 9;
          event.bitField0_ |= 1;
          DiscoverCharacteristicsResult builtResult = (DiscoverCharacteristicsResult) resultBuilder.build();
          builtResult.getClass();
          event.payload = builtResult;
          event.payloadCase = 14;
          channel.send((BluetoothMessage) response.build());
          replyEmpty(9, reply);
        } else {
          Log.w(TAG, "Trying to discover characteristics, but no device is connected");
          replyEmpty(9, reply);
        }
        break;
      }
      case 17: {
        StartScanRequest startScanRequest = message.payloadCase == 26
            ? (StartScanRequest) message.payload : StartScanRequest.DEFAULT_INSTANCE;
        List<ScanFilter> scanFilters = new ArrayList<>();
        // Each service UUID becomes one ScanFilter. ParcelUuid.fromString throws on a malformed
        // string, which ends the request with error code 2 and no scan started. An empty list
        // leaves the filters empty, and the scan then matches any device.
        for (String uuid : (List<String>) startScanRequest.serviceUuids) {
          try {
            ScanFilter scanFilter = new ScanFilter.Builder()
                    .setServiceUuid(ParcelUuid.fromString(uuid)).build();
            scanFilters.add(scanFilter);
          } catch (Exception e) {
            Log.e(TAG, "Failed to create filter", e);
            replyError(18, reply,
              buildError(String.format("Failed to create filter: %s", e.getMessage()), 2));
            return;
          }
        }
        // Scan mode 2 is low latency, callback type 1 reports all matches, 3 asks for the most
        // advertisements per filter, and match mode 1 is aggressive.
        ScanSettings scanSettings = new ScanSettings.Builder().setScanMode(2)
                .setCallbackType(1).setNumOfMatches(3)
                .setMatchMode(1).build();
        // getBluetoothLeScanner returns null while Bluetooth is off, which fails the request with
        // code 0.
        BluetoothLeScanner scanner = adapter.getBluetoothLeScanner();
        if (scanner == null) {
          replyError(18, reply, buildError("Bluetooth LE scanner unavailable", 0));
          return;
        }
        // Matches are delivered to scanCallback, and the same object must later be given to
        // stopScan.
        scanner.startScan(scanFilters, scanSettings,
                scanCallback);
        replyEmpty(18, reply);
        break;
      }
      case 18:
        // With no scanner, stopping is still acknowledged with an empty type 18 reply.
        BluetoothLeScanner scanner = this.adapter.getBluetoothLeScanner();
        if (scanner == null) {
          Log.w(TAG, "Trying to stop scan, but no LE scanner is available");
          replyEmpty(19, reply);
          break;
        }
        // Flushing first hands any results the controller still holds to scanCallback, so they are
        // not lost when stopScan unregisters it.
        scanner.flushPendingScanResults(this.scanCallback);
        scanner.stopScan(this.scanCallback);
        replyEmpty(19, reply);
        break;
      case 14: {
        // Answered directly in the reply as type 14, with an IsEnabledResponse under payload case
        // 22; nothing is sent as an event.
        boolean isEnabled = this.adapter.isEnabled();
        MessageBuilder response = BluetoothMessage.DEFAULT_INSTANCE.createBuilder();
        if (response.isBuilt) {
          response.copyOnWrite();
          response.isBuilt = false;
        }
        BluetoothMessage responseMessage = (BluetoothMessage) response.instance;
        responseMessage.type = 14;
        responseMessage.bitField0_ |= 1;
        MessageBuilder enabledBuilder = IsEnabledResponse.DEFAULT_INSTANCE.createBuilder();
        if (enabledBuilder.isBuilt) {
          enabledBuilder.copyOnWrite();
          enabledBuilder.isBuilt = false;
        }
        IsEnabledResponse enabledResponse = (IsEnabledResponse) enabledBuilder.instance;
        enabledResponse.bitField0_ |= 1;
        enabledResponse.enabled = isEnabled;
        IsEnabledResponse builtEnabled = (IsEnabledResponse) enabledBuilder.build();
        if (response.isBuilt) {
          response.copyOnWrite();
          response.isBuilt = false;
        }
        responseMessage = (BluetoothMessage) response.instance;
        builtEnabled.getClass();
        responseMessage.payload = builtEnabled;
        responseMessage.payloadCase = 22;

        reply.reply((BluetoothMessage) response.build());
        break;
      }
      case 20: {
        MessageBuilder response1 = BluetoothMessage.DEFAULT_INSTANCE.createBuilder();
        if (response1.isBuilt) {
          response1.copyOnWrite();
          response1.isBuilt = false;
        }
        BluetoothMessage responseMessage = (BluetoothMessage) response1.instance;
        responseMessage.type = 20;
        responseMessage.bitField0_ |= 1;

        MessageBuilder devicesBuilder = BondedDevicesEvent.DEFAULT_INSTANCE.createBuilder();
        // Each bonded device goes through BondedDeviceMapper into the event's list. The reply has
        // type 20 and payload case 32.
        FluentSequence devicesStream = FluentSequence.of(this.adapter.getBondedDevices())
                .map(BondedDeviceMapper.INSTANCE);
        if (devicesBuilder.isBuilt) {
          devicesBuilder.copyOnWrite();
          devicesBuilder.isBuilt = false;
        }
        BondedDevicesEvent devicesEvent = (BondedDevicesEvent) devicesBuilder.instance;
        ProtoList<BondedDevice> devices = devicesEvent.devices;
        if (!devices.isModifiable()) {
          devicesEvent.devices = ProtoMessage.mutableCopy(devices);
        }
        ProtoMessages.addAll(devicesStream, devicesEvent.devices);
        BondedDevicesEvent responseEvent = (BondedDevicesEvent) devicesBuilder.build();
        if (response1.isBuilt) {
          response1.copyOnWrite();
          response1.isBuilt = false;
        }
        responseMessage = (BluetoothMessage) response1.instance;
        responseEvent.getClass();
        responseMessage.payload = responseEvent;
        responseMessage.payloadCase = 32;
        reply.reply((BluetoothMessage) response1.build());
        break;
      }
      case 21: {
        boolean isOn;
        // LocationManager.isLocationEnabled exists from API 28. Older versions read the secure
        // setting location_mode, where 0 means off and any other mode counts as on.
        if (Build.VERSION.SDK_INT >= 28) {
          LocationManager locationManager = (LocationManager) this.context.getSystemService("location");
          // Throws NullPointerException if the location service is unavailable.
          locationManager.getClass();
          isOn = locationManager.isLocationEnabled();
        } else {
          int mode = Settings.Secure.getInt(this.context.getContentResolver(),
                  "location_mode", 0);
          isOn = mode != 0;
        }
        MessageBuilder response2 = BluetoothMessage.DEFAULT_INSTANCE.createBuilder();
        if (response2.isBuilt) {
          response2.copyOnWrite();
          response2.isBuilt = false;
        }
        BluetoothMessage responseMessage = (BluetoothMessage) response2.instance;
        // The reply has type 21, with a LocationEnabledResponse under payload case 35.
        responseMessage.type = 21;
        responseMessage.bitField0_ |= 1;
        MessageBuilder onBuilder = LocationEnabledResponse.DEFAULT_INSTANCE.createBuilder();
        if (onBuilder.isBuilt) {
          onBuilder.copyOnWrite();
          onBuilder.isBuilt = false;
        }
        LocationEnabledResponse locationResponse = (LocationEnabledResponse) onBuilder.instance;
        locationResponse.bitField0_ |= 1;
        locationResponse.enabled = isOn;
        LocationEnabledResponse builtLocation = (LocationEnabledResponse) onBuilder.build();
        if (response2.isBuilt) {
          response2.copyOnWrite();
          response2.isBuilt = false;
        }
        responseMessage = (BluetoothMessage) response2.instance;
        builtLocation.getClass();
        responseMessage.payload = builtLocation;
        responseMessage.payloadCase = 35;
        reply.reply((BluetoothMessage) response2.build());
        break;
      }
      // replyType is left undecremented because replyError subtracts one, so the error reply
      // carries the same type as the unknown request; unknownType is that same value, for the
      // message text. Example: a mapped value of 0 becomes 1 and then 0, giving type 0 and
      // "Received unknown request type: 0" with code 1.
      default: {
        int replyType = EnumMappings.bluetoothMessageTypeForNumber(type);
        if (replyType == 0) {
          replyType = 1;
        }
        int unknownType = EnumMappings.bluetoothMessageTypeForNumber(type);
        if (unknownType == 0) {
          unknownType = 1;
        }
        unknownType--;
        replyError(replyType,
          reply, buildError("Received unknown request type: " + Integer.toString(unknownType), 1));
      }
    }
  }

  /**
   * Sends status type 3 once the MTU request from onConnectionStateChange completes, regardless of
   * status or negotiated size. It is the only event sent after a successful connection.
   */
  @Override
  public void onMtuChanged(BluetoothGatt gatt, int mtu, int status) {
    String.format("MTU changed to %d, status=%d", mtu, status);
    sendStatus(4);
  }

  /**
   * Sends each discovered service UUID, in getServices order, as a type 7 event with payload case
   * 11. The event is built whatever the status, carrying whatever list getServices holds at that
   * moment.
   */
  @Override
  public void onServicesDiscovered(BluetoothGatt gatt, int status) {
    String.format("onServicesDiscovered: status=%d, services=%d",
            Integer.valueOf(status), Integer.valueOf(gatt.getServices().size()));

    Iterable<BluetoothGattService> gattServices = gatt.getServices();
    MessageBuilder responseBuilder = ServicesDiscoveredEvent.DEFAULT_INSTANCE.createBuilder();
    for (BluetoothGattService service : gattServices) {
      String uuid = service.getUuid().toString();
      if (responseBuilder.isBuilt) {
        responseBuilder.copyOnWrite();
        responseBuilder.isBuilt = false;
      }
      ServicesDiscoveredEvent servicesEvent = (ServicesDiscoveredEvent) responseBuilder.instance;
      uuid.getClass();
      ProtoList<String> serviceUuids = servicesEvent.serviceUuids;
      if (!serviceUuids.isModifiable()) {
        servicesEvent.serviceUuids = ProtoMessage.mutableCopy(serviceUuids);
      }
      servicesEvent.serviceUuids.add(uuid);
    }
    BasicMessageChannel<BluetoothMessage> channel = BluetoothPluginService.this.channel;

    MessageBuilder response1 = BluetoothMessage.DEFAULT_INSTANCE.createBuilder();
    if (response1.isBuilt) {
      response1.copyOnWrite();
      response1.isBuilt = false;
    }
    BluetoothMessage message = (BluetoothMessage) response1.instance;
    message.type = 7;
    message.bitField0_ |= 1;
    ServicesDiscoveredEvent builtEvent = (ServicesDiscoveredEvent) responseBuilder.build();
    builtEvent.getClass();
    message.payload = builtEvent;
    message.payloadCase = 11;
    channel.send((BluetoothMessage) response1.build());
  }
}

/*
 * Drives the app's setup channels the way Dart does and checks the answers against Robolectric's
 * shadowed Android services. Each test launches a fresh AppHost, grants the Bluetooth permissions
 * and turns the adapter on. It then sends requests and reads what the app pushed back to Dart.
 * Bluetooth requests go through send(), which wraps a payload in a BluetoothMessage and returns
 * the immediate reply. The events that follow are collected by events() and onlyEvent(), which
 * share the seen index so each message is read once. connect() gives the GATT requests a connected
 * client with one service and one characteristic to act on.
 */
package com.google.chrome.cloudcast.client.mobile.android;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;

import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.plugin.common.StandardMethodCodec;

import java.io.ByteArrayInputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.security.cert.CertificateFactory;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetwork;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowNetworkInfo;

import unnamed.BluetoothMessage;
import unnamed.BluetoothStateMessage;
import unnamed.ByteMessage;
import unnamed.CharacteristicChangedEvent;
import unnamed.CharacteristicInfo;
import unnamed.ConnectRequest;
import unnamed.DiscoverCharacteristicsRequest;
import unnamed.DiscoverCharacteristicsResult;
import unnamed.ProtoLiteBase;
import unnamed.ReadCharacteristicRequest;
import unnamed.ScanResultList;
import unnamed.ScanResultMessage;
import unnamed.ScanResultsEvent;
import unnamed.ServicesDiscoveredEvent;
import unnamed.SetNotificationRequest;
import unnamed.StartScanRequest;
import unnamed.WriteCharacteristicRequest;

/**
 * Controller setup: Bluetooth scan and GATT, the adapter state stream, the Ethernet check,
 * permissions and the device certificate, each through the channel Dart uses.
 */
@RunWith(RobolectricTestRunner.class)
public final class ControllerSetupTest {
    /**
     * Full channel name of the permission plugin, passed to host.call as is, while the app's own
     * channels are named through host.channel.
     */
    private static final String PERMISSIONS = "plugins.flutter.io/permissions";
    private static final String RECORD_AUDIO = "android.permission.RECORD_AUDIO";
    /**
     * Upper-case hex, the form getRemoteDevice accepts; the lower-case form of the same address is
     * refused in failedRequestsAnswerWithTheError.
     */
    private static final String MAC = "AA:BB:CC:DD:EE:01";
    /**
     * The 16-bit UUID 0x180f on the Bluetooth base UUID; the scan record below carries it
     * little-endian as 0x0f 0x18.
     */
    private static final UUID SERVICE = UUID.fromString("0000180f-0000-1000-8000-00805f9b34fb");
    /**
     * 0x2a19 on the same base; connect() puts it in SERVICE, so discovery, reads, writes and
     * notifications all have this one characteristic to hit.
     */
    private static final UUID LEVEL = UUID.fromString("00002a19-0000-1000-8000-00805f9b34fb");

    private AppHost host;
    private String bluetooth;
    /**
     * How many of host.dart.sentToDart()'s messages events() has already looked at; it advances
     * over messages of every channel, so nothing is read twice.
     */
    private int seen;
    /** The device's battery level characteristic, once connected. */
    private BluetoothGattCharacteristic level;

    @Before
    public void setUp() {
        host = AppHost.launch();
        // Every Bluetooth request below goes to this channel, and events() keeps only the messages
        // sent back on it.
        bluetooth = host.channel("bluetooth");
        // Granted before any request so the Bluetooth tests start with scan, connect and location
        // allowed; the permission-state test denies fine location again to check the location
        // states.
        shadowOf(host.app).grantPermissions("android.permission.BLUETOOTH_SCAN",
                "android.permission.BLUETOOTH_CONNECT", "android.permission.ACCESS_FINE_LOCATION");
        // failedRequestsAnswerWithTheError later turns the adapter off to check the no-scanner
        // case.
        BluetoothAdapter.getDefaultAdapter().enable();
    }

    /** The application may be created once per process; the next test's application is another. */
    @After
    public void forgetApplication() {
        AppHost.forget();
    }

    @Test
    public void aScanReportsTheDevicesTheAdapterSees() throws Exception {
        BluetoothDevice device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(MAC);
        shadowOf(device).setName("Pad");
        // Flags; 16-bit service 0x180f; its data 0x64; manufacturer 0x00e0's data 01 02.
        ScanRecord record = ScanRecord.parseFromBytes(new byte[] {
                2, 0x01, 0x06, 3, 0x03, 0x0f, 0x18, 4, 0x16, 0x0f, 0x18, 0x64, 5, (byte) 0xff, (byte) 0xe0, 0, 1, 2});
        // -42 is the RSSI the result must carry through; the last argument is the timestamp, left
        // at 0.
        shadowOf(BluetoothAdapter.getDefaultAdapter().getBluetoothLeScanner())
                .addScanResult(new ScanResult(device, record, -42, 0));

        // Messages are built by taking the builder's instance and setting its fields directly; no
        // build() call follows.
        StartScanRequest scan = (StartScanRequest) StartScanRequest.DEFAULT_INSTANCE.newBuilder().instance;
        // The list is replaced by ProtoLiteBase.mutableCopy before adding, so the request holds a
        // list it can grow.
        scan.serviceUuids = ProtoLiteBase.mutableCopy(scan.serviceUuids);
        scan.serviceUuids.add(SERVICE.toString());
        // Type 17 with payload case 26 is the start-scan request; the reply repeats the request's
        // type with no error, and the results come afterwards as a separate event of type 19.
        assertAnswered(17, send(17, 26, scan));

        // Exactly one message arrives, so the adapter's results come together in one
        // ScanResultsEvent as a list.
        List<BluetoothMessage> events = events();
        assertEquals(1, events.size());
        assertEquals(19, events.get(0).type);
        ScanResultsEvent event = (ScanResultsEvent) events.get(0).payload;
        ScanResultMessage found = ((ScanResultList) event.event).results.get(0);
        assertEquals(MAC, found.address);
        assertEquals("Pad", found.name);
        assertEquals(-42, found.rssi);
        // The service list, service data and manufacturer data are each parsed out of the record's
        // bytes, so their values follow the record built above.
        assertEquals(List.of(SERVICE.toString()), found.serviceUuids);
        assertEquals(SERVICE.toString(), found.serviceData.get(0).uuid);
        assertArrayEquals(new byte[] {0x64}, found.serviceData.get(0).data.toByteArray());
        // 0xe0 is the id read from the two little-endian bytes e0 00.
        assertEquals(0xe0, found.manufacturerData.get(0).id);
        assertArrayEquals(new byte[] {1, 2}, found.manufacturerData.get(0).data.toByteArray());
    }

    @Test
    public void gattRequestsAreAnsweredWithTheDevicesEvents() throws Exception {
        // Each request below is answered right away, then followed by one event whose type is one
        // higher: 6 then 7, 8 then 9, 10 then 11, 12 then 13, 15 then 16.
        BluetoothGatt gatt = connect();

        assertAnswered(6, send(6, 9, unnamed.DiscoverServicesRequest.DEFAULT_INSTANCE));
        BluetoothMessage discovered = onlyEvent(7);
        assertEquals(List.of(SERVICE.toString()), ((ServicesDiscoveredEvent) discovered.payload).serviceUuids);

        DiscoverCharacteristicsRequest discover =
                (DiscoverCharacteristicsRequest) DiscoverCharacteristicsRequest.DEFAULT_INSTANCE.newBuilder().instance;
        discover.serviceUuid = SERVICE.toString();
        assertAnswered(8, send(8, 12, discover));
        assertEquals(List.of(LEVEL.toString()),
                ((DiscoverCharacteristicsResult) onlyEvent(9).payload).characteristicUuids);

        // Set before the request, and the read's event then carries 80 together with the service
        // it belongs to.
        level.setValue(new byte[] {80});
        assertAnswered(10, send(10, 15, read(LEVEL.toString())));
        CharacteristicInfo value = (CharacteristicInfo) onlyEvent(11).payload;
        assertEquals(SERVICE.toString(), value.serviceUuid);
        assertArrayEquals(new byte[] {80}, value.value.toByteArray());

        WriteCharacteristicRequest write = (WriteCharacteristicRequest) WriteCharacteristicRequest.DEFAULT_INSTANCE.newBuilder().instance;
        write.serviceUuid = SERVICE.toString();
        write.characteristicUuid = LEVEL.toString();
        write.value = ByteMessage.copyFrom(new byte[] {5, 6});
        assertAnswered(12, send(12, 18, write));
        assertEquals(13, onlyEvent(13).type);
        // The written bytes are checked on the GATT client itself, not only through the reply and
        // event.
        assertArrayEquals(new byte[] {5, 6}, shadowOf(gatt).getLatestWrittenBytes());

        SetNotificationRequest notify = (SetNotificationRequest) SetNotificationRequest.DEFAULT_INSTANCE.newBuilder().instance;
        notify.serviceUuid = SERVICE.toString();
        notify.characteristicUuid = LEVEL.toString();
        notify.enable = true;
        // Enabling notifications leaves the standard enable value as the last bytes written to the
        // client, the write going to the 0x2902 descriptor connect() added.
        assertAnswered(15, send(15, 23, notify));
        assertArrayEquals(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE, shadowOf(gatt).getLatestWrittenBytes());
        level.setValue(new byte[] {79});
        // The change is injected straight into the app's GATT callback, as the device would report
        // it; idle() lets queued work run before the event is read.
        shadowOf(gatt).getGattCallback().onCharacteristicChanged(gatt, level);
        AppHost.idle();
        CharacteristicChangedEvent changed = (CharacteristicChangedEvent) onlyEvent(16).payload;
        assertEquals(LEVEL.toString(), changed.characteristicUuid);
        assertArrayEquals(new byte[] {79}, changed.value.toByteArray());
    }

    @Test
    public void failedRequestsAnswerWithTheError() throws Exception {
        ConnectRequest badMac = (ConnectRequest) ConnectRequest.DEFAULT_INSTANCE.newBuilder().instance;
        // Lower-case hex: the reply keeps type 2 but carries an error with code 2 and the address
        // in its message.
        badMac.macAddress = "aa:bb:cc:dd:ee:01";
        BluetoothMessage refused = send(2, 3, badMac);
        assertEquals(2, refused.type);
        assertEquals("Invalid MAC address: aa:bb:cc:dd:ee:01", refused.error.message);
        assertEquals(2, refused.error.code);

        BluetoothGatt gatt = connect();
        // 0x2a1a was never added to SERVICE, so the read is refused in the reply itself with code
        // 4; the single event read next shows no event followed this refusal.
        BluetoothMessage missing = send(10, 15, read("00002a1a-0000-1000-8000-00805f9b34fb"));
        assertEquals(10, missing.type);
        assertEquals(4, missing.error.code);

        // The device fails a read: the event carries the GATT status.
        shadowOf(gatt).getGattCallback().onCharacteristicRead(gatt, level, BluetoothGatt.GATT_FAILURE);
        // The device's failure arrives as event 11 with code 0, its message carrying
        // GATT_FAILURE's value, 257.
        AppHost.idle();
        BluetoothMessage failed = onlyEvent(11);
        assertEquals("Failed to read characteristic. Status: 257", failed.error.message);
        assertEquals(0, failed.error.code);

        StartScanRequest scan = (StartScanRequest) StartScanRequest.DEFAULT_INSTANCE.newBuilder().instance;
        scan.serviceUuids = ProtoLiteBase.mutableCopy(scan.serviceUuids);
        // Not a UUID string: refused in the reply with code 2, like the bad MAC.
        scan.serviceUuids.add("not-a-uuid");
        assertEquals(2, send(17, 26, scan).error.code);

        // With Bluetooth off, and no scanning while off, there is no scanner: a scan fails and
        // stopping one is answered.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setBleScanAlwaysAvailable(false);
        BluetoothAdapter.getDefaultAdapter().disable();
        // The default request has no service filter, so this failure comes from the missing
        // scanner rather than from parsing; its code is 0.
        BluetoothMessage off = send(17, 26, StartScanRequest.DEFAULT_INSTANCE);
        assertEquals(17, off.type);
        assertEquals(0, off.error.code);
        // Type 18 with payload case 0 and no payload stops the scan; it is answered without error
        // even though no scan is running.
        assertAnswered(18, send(18, 0, null));
    }

    @Test
    public void connectingAgainClosesTheEarlierClient() throws Exception {
        BluetoothGatt first = connect();
        ConnectRequest again = (ConnectRequest) ConnectRequest.DEFAULT_INSTANCE.newBuilder().instance;
        again.macAddress = MAC;
        // The second connect for the same MAC is answered normally, and the client from the first
        // connect has been closed.
        assertAnswered(2, send(2, 3, again));
        assertTrue(shadowOf(first).isClosed());
    }

    @Test
    public void adapterStateChangesStreamToDart() throws Exception {
        String stateChannel = host.channel("bluetoothState");
        // A Flutter event channel starts its stream on Dart's "listen" call, so it comes before
        // any broadcast.
        host.call(stateChannel, "listen", null);
        host.sentToDart();
        // Three broadcasts of the system's adapter-state action, reaching any receiver the app
        // registered for it.
        for (int state : new int[] {BluetoothAdapter.STATE_TURNING_OFF, BluetoothAdapter.STATE_OFF, BluetoothAdapter.STATE_ON}) {
            host.app.sendBroadcast(new Intent(BluetoothAdapter.ACTION_STATE_CHANGED).putExtra(BluetoothAdapter.EXTRA_STATE, state));
        }
        AppHost.idle();
        List<Integer> states = new ArrayList<>();
        // host.dart.sentToDart() holds messages of every channel; only those on the state channel
        // are decoded, each a success envelope holding a serialized BluetoothStateMessage.
        for (DartExecutor.Sent sent : host.dart.sentToDart()) {
            if (sent.channel.equals(stateChannel)) {
                byte[] event = (byte[]) StandardMethodCodec.INSTANCE.decodeEnvelope(buffer(sent.bytes));
                states.add(ProtoLiteBase.parseFrom(BluetoothStateMessage.DEFAULT_INSTANCE, event).state);
            }
        }
        // Off is 2 and on is 1; the transitional state is not reported.
        assertEquals(List.of(2, 1), states);
    }

    @Test
    public void isOnEthernetFollowsTheActiveNetwork() throws Exception {
        // With no network set up, the check answers false.
        assertEquals(false, host.call(host.channel("connectivity"), "isOnEthernet", null).value);

        ConnectivityManager connectivity = host.app.getSystemService(ConnectivityManager.class);
        NetworkInfo info = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_ETHERNET, 0, true, NetworkInfo.State.CONNECTED);
        Network ethernet = ShadowNetwork.newInstance(ConnectivityManager.TYPE_ETHERNET);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_ETHERNET);
        // The network is registered with its info and Ethernet capabilities, and its info is made
        // the active one; the check then answers true.
        shadowOf(connectivity).addNetwork(ethernet, info);
        shadowOf(connectivity).setNetworkCapabilities(ethernet, capabilities);
        shadowOf(connectivity).setActiveNetworkInfo(info);
        assertEquals(true, host.call(host.channel("connectivity"), "isOnEthernet", null).value);
    }

    @Test
    public void aDeniedRequestWithoutRationaleIsDeniedForever() throws Exception {
        // Status 1 before the permission has ever been requested.
        assertEquals(1, check("checkPermission", "recordAudio"));
        // deliver returns a pending reply: the request waits for the user's answer, which answer()
        // supplies through the activity.
        DartExecutor.HostReply answer = host.dart.deliver(PERMISSIONS, "requestPermission", args("recordAudio"));
        assertFalse(answer.isDone());
        // The activity asked the system for exactly the one audio permission.
        assertEquals(List.of(RECORD_AUDIO), List.of(shadowOf(host.controller.get()).getLastRequestedPermission().requestedPermissions));
        // -1 is PackageManager.PERMISSION_DENIED; with no rationale to show, the request resolves
        // to 4, and later checks also give 4.
        answer(RECORD_AUDIO, -1);
        assertEquals(4, answer.value);
        assertEquals(4, check("checkPermission", "recordAudio"));

        // Granted the next time.
        answer = host.dart.deliver(PERMISSIONS, "requestPermission", args("recordAudio"));
        // The grant is made in the shadow as well as in the answer; 0 is
        // PackageManager.PERMISSION_GRANTED, and the request resolves to 2.
        shadowOf(host.app).grantPermissions(RECORD_AUDIO);
        answer(RECORD_AUDIO, 0);
        assertEquals(2, answer.value);
    }

    @Test
    public void permissionStatesFollowGrantsRequestsAndRationale() throws Exception {
        // Asked before and refused: needed again while a rationale is shown, denied once not.
        host.app.getSharedPreferences("flutter_system_permission", 0).edit().putBoolean("android.permission.CAMERA", true).commit();
        shadowOf(host.app.getPackageManager()).setShouldShowRequestPermissionRationale("android.permission.CAMERA", true);
        assertEquals(1, check("checkPermission", "camera"));
        shadowOf(host.app.getPackageManager()).setShouldShowRequestPermissionRationale("android.permission.CAMERA", false);
        assertEquals(4, check("checkPermission", "camera"));
        // Both check methods agree for each state tested.
        assertEquals(4, check("checkPermissionV2", "camera"));
        shadowOf(host.app).grantPermissions("android.permission.CAMERA");
        assertEquals(2, check("checkPermission", "camera"));
        assertEquals(2, check("checkPermissionV2", "camera"));

        // Location: foreground alone is limited and answers a request at once; background is full.
        shadowOf(host.app).denyPermissions("android.permission.ACCESS_FINE_LOCATION");
        // Fine location denied and no other location permission granted: 1.
        assertEquals(1, check("checkPermission", "location"));
        shadowOf(host.app).grantPermissions("android.permission.ACCESS_COARSE_LOCATION");
        assertEquals(3, check("checkPermission", "location"));
        assertEquals(3, check("checkPermissionV2", "location"));
        // With coarse location already granted, requestPermission gives 3 at once, with no user
        // answer needed as the audio request did.
        assertEquals(3, check("requestPermission", "location"));
        shadowOf(host.app).grantPermissions("android.permission.ACCESS_BACKGROUND_LOCATION");
        assertEquals(2, check("checkPermission", "location"));

        // An unknown permission name answers with an error instead of a status; check() can't be
        // used here, since it casts the value to Integer.
        assertEquals("ARGUMENT_ERROR", host.call(PERMISSIONS, "checkPermission", args("microwave")).errorCode);
    }

    @Test
    public void theCertificateCallAnswersTheChainsKeyOrItsError() throws Exception {
        // The same map is reused across the three calls, each call changing one entry.
        Map<String, Object> args = new HashMap<>();
        args.put("cert_to_validate", DEVICE);
        args.put("intermediate_certs", List.of(ICA));
        args.put("trust_anchors", List.of(ROOT));
        args.put("message", "nonce-1");
        args.put("signature", SIGNATURE);
        String cert = host.channel("cert");
        // The expected answer is the device certificate's public key in its encoded form, read
        // here with the platform's X.509 factory.
        byte[] key = CertificateFactory.getInstance("X.509")
                .generateCertificate(new ByteArrayInputStream(DEVICE.getBytes(StandardCharsets.UTF_8)))
                .getPublicKey().getEncoded();
        assertArrayEquals(key, (byte[]) host.call(cert, "validateCert", args).value);

        args.put("message", "nonce-2");
        // The signature no longer matches the message, so the call answers sig_invalid.
        assertEquals("sig_invalid", host.call(cert, "validateCert", args).errorCode);

        // Without the intermediate, the chain does not reach the anchor.
        args.put("intermediate_certs", List.of());
        // The message is still "nonce-2", so the signature would fail too; the answer is
        // cert_invalid, so the chain's error is the one reported.
        assertEquals("cert_invalid", host.call(cert, "validateCert", args).errorCode);
    }

    /** Connects to the device, which reports the connection; returns its GATT client. */
    private BluetoothGatt connect() throws Exception {
        // Looked up to read, through its shadow, the GATT client the app creates for it.
        BluetoothDevice device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(MAC);
        ConnectRequest connect = (ConnectRequest) ConnectRequest.DEFAULT_INSTANCE.newBuilder().instance;
        connect.macAddress = MAC;
        assertAnswered(2, send(2, 3, connect));
        // The app's connect is the first on this device in the test, so its client is at index 0.
        BluetoothGatt gatt = shadowOf(device).getBluetoothGatts().get(0);
        BluetoothGattService service = new BluetoothGattService(SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        // Readable, writable and notifying, so one characteristic serves the read, write and
        // notification requests.
        level = new BluetoothGattCharacteristic(LEVEL,
                BluetoothGattCharacteristic.PROPERTY_READ | BluetoothGattCharacteristic.PROPERTY_WRITE
                        | BluetoothGattCharacteristic.PROPERTY_NOTIFY,
                BluetoothGattCharacteristic.PERMISSION_READ | BluetoothGattCharacteristic.PERMISSION_WRITE);
        // The 0x2902 client configuration descriptor, the one the notification test expects the
        // enable value to be written to.
        level.addDescriptor(new BluetoothGattDescriptor(UUID.fromString("00002902-0000-1000-8000-00805f9b34fb"),
                BluetoothGattDescriptor.PERMISSION_WRITE));
        service.addCharacteristic(level);
        // Made discoverable so the later discover-services request finds it.
        shadowOf(gatt).addDiscoverableService(service);
        // Drains the messages sent so far, so onlyEvent(3) sees only what the connection change
        // produces.
        events();
        // The device reports the connection through the client's callback; idle() lets what
        // follows run before the event is read.
        shadowOf(device).simulateGattConnectionChange(BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_CONNECTED);
        AppHost.idle();
        // Connected, reported once the MTU is settled.
        assertEquals(3, onlyEvent(3).type);
        return gatt;
    }

    /**
     * Builds a read for a characteristic in SERVICE; passing a UUID that connect() did not add
     * exercises the missing case.
     */
    private static ReadCharacteristicRequest read(String characteristic) {
        ReadCharacteristicRequest read = (ReadCharacteristicRequest) ReadCharacteristicRequest.DEFAULT_INSTANCE.newBuilder().instance;
        read.serviceUuid = SERVICE.toString();
        read.characteristicUuid = characteristic;
        return read;
    }

    /** Sends a request of this type from Dart and returns the reply. */
    private BluetoothMessage send(int type, int payloadCase, Object payload) throws Exception {
        BluetoothMessage message = (BluetoothMessage) BluetoothMessage.DEFAULT_INSTANCE.newBuilder().instance;
        message.type = type;
        // Sets the first presence bit so the type field counts as set; payloadCase must match the
        // payload's type, as in the pairs used above, such as 26 for StartScanRequest and 3 for
        // ConnectRequest.
        message.bitField0_ = 1;
        message.payloadCase = payloadCase;
        message.payload = payload;
        // The reply is the immediate answer; idle() afterwards lets the events the request starts
        // reach sentToDart before the caller reads them.
        BluetoothMessage reply = (BluetoothMessage) host.send(bluetooth, message).value;
        AppHost.idle();
        return reply;
    }

    /**
     * A reply answers a request when it repeats the request's type and has no error.
     */
    private static void assertAnswered(int type, BluetoothMessage reply) {
        assertEquals(type, reply.type);
        assertEquals(null, reply.error);
    }

    /** The messages the app sent on the Bluetooth channel since the last look. */
    private List<BluetoothMessage> events() throws Exception {
        List<BluetoothMessage> events = new ArrayList<>();
        List<DartExecutor.Sent> sent = host.dart.sentToDart();
        // Starts at seen, so messages already returned or skipped aren't read again; messages on
        // other channels are passed over.
        for (int i = seen; i < sent.size(); i++) {
            if (sent.get(i).channel.equals(bluetooth)) {
                events.add(ProtoLiteBase.parseFrom(BluetoothMessage.DEFAULT_INSTANCE, sent.get(i).bytes));
            }
        }
        // Set to the full size even when nothing matched, so the next call looks only at newer
        // messages.
        seen = sent.size();
        return events;
    }

    private BluetoothMessage onlyEvent(int type) throws Exception {
        List<BluetoothMessage> events = events();
        // Exactly one new message, and of the given type.
        assertEquals(1, events.size());
        assertEquals(type, events.get(0).type);
        return events.get(0);
    }

    /** The user's answer to the app's request, delivered as the platform delivers it. */
    private void answer(String permission, int grant) {
        // Shaped as the framework's own permission result: parallel arrays of names and grant
        // values, here one of each.
        Intent result = new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", new String[] {permission})
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[] {grant});
        // Dispatched as an activity result under the framework's requestPermissions prefix, which
        // Activity routes to its permission-result callback rather than onActivityResult.
        shadowOf(host.controller.get()).internalCallDispatchActivityResult(
                "@android:requestPermissions:", 123, Activity.RESULT_OK, result);
        AppHost.idle();
    }

    private int check(String method, String name) throws Exception {
        // Casts the value to Integer, so only calls that answer with a status can go through here.
        return (Integer) host.call(PERMISSIONS, method, args(name)).value;
    }

    /**
     * The permission plugin takes the permission's name under "permissionName".
     */
    private static Map<String, Object> args(String permissionName) {
        Map<String, Object> args = new HashMap<>();
        args.put("permissionName", permissionName);
        return args;
    }

    private static ByteBuffer buffer(byte[] bytes) {
        // A direct buffer holding a copy of the bytes; flip() sets the position back to 0 and the
        // limit to their length, so the decoder reads all of them and no more.
        ByteBuffer buffer = ByteBuffer.allocateDirect(bytes.length).order(ByteOrder.nativeOrder());
        buffer.put(bytes);
        buffer.flip();
        return buffer;
    }

    /**
     * PEM certificates forming a chain: DEVICE's key is what the certificate call returns, ICA
     * links it to ROOT, and without ICA the call fails as cert_invalid.
     */
    private static final String ROOT = """
            -----BEGIN CERTIFICATE-----
            MIIB2DCCAUGgAwIBAgIBATANBgkqhkiG9w0BAQsFADAPMQ0wCwYDVQQDDARSb290
            MCAXDTAwMDEwMTAwMDAwMFoYDzIxMDAwMTAxMDAwMDAwWjAPMQ0wCwYDVQQDDARS
            b290MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQC9btZFDMKAqy8+GAGuoz20
            eOCYpqWZjpNanD76zdkZO4VmQ0wiobjJp3H5tkCU8fhCrMBOY9E41aYMedylVFAY
            mvO/kYGrUzYmIekPPW82g7qKsC6l0fmixYwJb3YDb+wiYO8Ht0i3eRaKRQjcED2G
            Ss4cE5WkK1z2K71AsB+AawIDAQABo0IwQDAPBgNVHRMBAf8EBTADAQH/MA4GA1Ud
            DwEB/wQEAwICBDAdBgNVHQ4EFgQUjMzDdhjWqtQqfQEvwwZOL8aIonYwDQYJKoZI
            hvcNAQELBQADgYEAk5qLZS7jehuKeIgHPhJ2xoG8ee/eKsk1BMEWHhrXeHOsiyOs
            zhlz4yHYJ613MTtxF4AJKrJXEFP6QNoAi5KkCr/iNyLGZdWPHm7Mo4+ZVf1nfRJc
            q44ZUzAjN9gCVaBo0rwGgbLv9NCf+JVpBXkr2YovdtvvkASlDoWnYhcCqdU=
            -----END CERTIFICATE-----
            """;
    private static final String ICA = """
            -----BEGIN CERTIFICATE-----
            MIIB+DCCAWGgAwIBAgIBAjANBgkqhkiG9w0BAQsFADAPMQ0wCwYDVQQDDARSb290
            MCAXDTAwMDEwMTAwMDAwMFoYDzIxMDAwMTAxMDAwMDAwWjAOMQwwCgYDVQQDDANJ
            Y2EwgZ8wDQYJKoZIhvcNAQEBBQADgY0AMIGJAoGBAMAOlnq01rEYlQDSQ9tCoPn1
            CiiOAt6XEASLyh6MBtSgHcWhzoELOapgRPWdp80JpNsizV1gh5882BnMc3uIet0g
            JwRBrNr15PFO2KyheGZJnfa5J7oNAGEnqbsTP4/m89urzf6IEBGZfIjtjgJuLMC1
            kwERUrw2Ex66bSBn64n3AgMBAAGjYzBhMA8GA1UdEwEB/wQFMAMBAf8wDgYDVR0P
            AQH/BAQDAgIEMB0GA1UdDgQWBBTMHHWPIwiTB9W6Symy1GU0YUBQRDAfBgNVHSME
            GDAWgBSMzMN2GNaq1Cp9AS/DBk4vxoiidjANBgkqhkiG9w0BAQsFAAOBgQBdqAzp
            oXoOohM83PIaKBCP2xCoDsCgXeYtNtQR/kQlo/RRFbJpLAHbmO9F55W3TJk2+ZJF
            OUQaAfZX5wopiFHfu7ccFcBWQdYH2VZW3srI5SGsyCQ6qs0BhvXqhI/mlwxQVAfX
            o2f4r/Fncj7dR6QPNj3hQw36bHJ5WjCdBM7n+Q==
            -----END CERTIFICATE-----
            """;
    private static final String DEVICE = """
            -----BEGIN CERTIFICATE-----
            MIIB5zCCAVCgAwIBAgIBAzANBgkqhkiG9w0BAQsFADAOMQwwCgYDVQQDDANJY2Ew
            IBcNMDAwMTAxMDAwMDAwWhgPMjEwMDAxMDEwMDAwMDBaMBExDzANBgNVBAMMBkRl
            dmljZTCBnzANBgkqhkiG9w0BAQEFAAOBjQAwgYkCgYEAp6Bb/KzBIlgQA5QZCqjH
            sXFbBy4rLFC/KDlCUQf/PQ13VFF6GbgJN9NKk9u7j/J9ayTxPOpb9amOtr93gQ4f
            cLlcZbTsinlMhEyOu5lELYstPqF3i8irznWUNRGbvHsqQ0kjbJYjWrjGVt7xuZo1
            EfN+4vB8kP6cME9P3V4jQM0CAwEAAaNQME4wDAYDVR0TAQH/BAIwADAdBgNVHQ4E
            FgQUf9v2TKMEbjiy/Xg7dw9YjfB5xGswHwYDVR0jBBgwFoAUzBx1jyMIkwfVuksp
            stRlNGFAUEQwDQYJKoZIhvcNAQELBQADgYEAKGSRLAcedH5AP4GUFF+Y2TJ1Da9n
            brsvDSlCWQJBjgstdleb4B/WJPAzryFeQYyJXki0leNlMJoq5ON6s60XFW4rQueY
            ldspgWSH4lvEHLmIZtjz9EwKAPW5dDr3hv7pR/rU2hfHUs72xsBfdZ+65a8O0dea
            2Lupr5ydUxrt0sI=
            -----END CERTIFICATE-----
            """;
    /** "nonce-1" signed with the device key, SHA1withRSA. */
    private static final String SIGNATURE =
            "Fd2XpyyEGI9vXsch7vf/72j7s/YfkTLxFnyCjopmKeW04S6rdsWAvwevVSc3eZsh7VCGyqtOz2xa+Pj+XFtkoO9VRjnqLYx7jdQ7ORW4DcLgb+cv2/cR0YT+X4Lf5EYioQN31aRg3LFxZXMH8IYIy89+Jf0pqBFDV//G/fHtzCw=";
}

/*
 * Maps an Android BLE scan result to a scan result message. The message carries the address, RSSI,
 * advertised service UUIDs, device name, and one entry per service-data record and per
 * manufacturer-data record. Every field is written through the builder behind the same check: once
 * the builder has built, copyOnWrite runs and the flag is reset before the message is mutated.
 * Each written field also sets its presence bit. A stateless singleton exposes this as a Function.
 */
package unnamed;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.os.ParcelUuid;
import android.util.SparseArray;

import java.util.Map;

/** Converts a BLE {@link ScanResult} into a {@link ScanResultMessage}. */
public final class ScanResultConverter implements Function {
    /**
     * The private constructor keeps this the only instance.
     */
    public static final ScanResultConverter INSTANCE = new ScanResultConverter();

    /**
     * Typed as Object to fit Function; anything other than a ScanResult throws ClassCastException
     * at the cast.
     */
    public final Object apply(Object obj) {
        ScanResult scanResult = (ScanResult) obj;
        int i = BluetoothPluginService.NO_ERROR;
        BluetoothDevice device = scanResult.getDevice();
        ScanRecord scanRecord = scanResult.getScanRecord();
        MessageBuilder newBuilder = ScanResultMessage.DEFAULT_INSTANCE.newBuilder();
        String address = device.getAddress();
        if (newBuilder.isBuilt) {
            newBuilder.copyOnWrite();
            newBuilder.isBuilt = false;
        }
        ScanResultMessage scanResultMessage = (ScanResultMessage) newBuilder.message;
        // Only a non-null address leads to a built message. A null address skips every field and
        // reaches the throw at the end, which raises NullPointerException.
        if (address != null) {
            // Presence bits on the scan result message: 1 for address, 4 for RSSI, 2 for name.
            scanResultMessage.bitField0 |= 1;
            scanResultMessage.address = address;
            int rssi = scanResult.getRssi();
            if (newBuilder.isBuilt) {
                newBuilder.copyOnWrite();
                newBuilder.isBuilt = false;
            }
            ScanResultMessage scanResultMessage2 = (ScanResultMessage) newBuilder.message;
            scanResultMessage2.bitField0 |= 4;
            scanResultMessage2.rssi = rssi;
            // Each advertised service UUID is passed through BondedDeviceMapper.MAPPER and the
            // results are appended. When the record lists no UUIDs, the field stays empty.
            if (scanRecord.getServiceUuids() != null) {
                FluentSequence map = FluentSequence.of(scanRecord.getServiceUuids()).map(BondedDeviceMapper.MAPPER);
                if (newBuilder.isBuilt) {
                    newBuilder.copyOnWrite();
                    newBuilder.isBuilt = false;
                }
                ScanResultMessage scanResultMessage3 = (ScanResultMessage) newBuilder.message;
                ProtoList<String> uuidList = scanResultMessage3.serviceUuids;
                // A list that is not modifiable is replaced by a modifiable copy before appending,
                // and later appends reuse that copy.
                if (!uuidList.isModifiable()) {
                    scanResultMessage3.serviceUuids = ProtoLiteBase.mutableCopy(uuidList);
                }
                ProtoMessages.addAll(map, scanResultMessage3.serviceUuids);
            }
            // The name is set only when the device reports one; otherwise bit 2 stays clear.
            if (device.getName() != null) {
                String name = device.getName();
                if (newBuilder.isBuilt) {
                    newBuilder.copyOnWrite();
                    newBuilder.isBuilt = false;
                }
                ScanResultMessage scanResultMessage4 = (ScanResultMessage) newBuilder.message;
                if (name != null) {
                    scanResultMessage4.bitField0 |= 2;
                    scanResultMessage4.name = name;
                } else {
                    throw null;
                }
            }
            // Adds one ServiceDataEntry per service-data map entry, in the map's iteration order.
            // The UUID is stored as a string with bit 1, and the bytes are stored with bit 2.
            for (Map.Entry entry : scanRecord.getServiceData().entrySet()) {
                MessageBuilder newBuilder2 = ServiceDataEntry.DEFAULT_INSTANCE.newBuilder();
                String uuid = ((ParcelUuid) entry.getKey()).getUuid().toString();
                if (newBuilder2.isBuilt) {
                    newBuilder2.copyOnWrite();
                    newBuilder2.isBuilt = false;
                }
                ServiceDataEntry serviceDataEntry = (ServiceDataEntry) newBuilder2.message;
                if (uuid != null) {
                    serviceDataEntry.bitField0 |= 1;
                    serviceDataEntry.uuid = uuid;
                    ByteMessage copyFrom = ByteMessage.copyFrom((byte[]) entry.getValue());
                    if (newBuilder2.isBuilt) {
                        newBuilder2.copyOnWrite();
                        newBuilder2.isBuilt = false;
                    }
                    ServiceDataEntry serviceDataEntry2 = (ServiceDataEntry) newBuilder2.message;
                    serviceDataEntry2.bitField0 |= 2;
                    serviceDataEntry2.data = copyFrom;
                    ServiceDataEntry serviceDataEntry3 = (ServiceDataEntry) newBuilder2.build();
                    if (newBuilder.isBuilt) {
                        newBuilder.copyOnWrite();
                        newBuilder.isBuilt = false;
                    }
                    ScanResultMessage scanResultMessage5 = (ScanResultMessage) newBuilder.message;
                    if (serviceDataEntry3 != null) {
                        ProtoList<ServiceDataEntry> serviceDataList = scanResultMessage5.serviceData;
                        // As with the UUID list, the service-data list gets a modifiable copy
                        // once; later iterations append to that copy.
                        if (!serviceDataList.isModifiable()) {
                            scanResultMessage5.serviceData = ProtoLiteBase.mutableCopy(serviceDataList);
                        }
                        scanResultMessage5.serviceData.add(serviceDataEntry3);
                    } else {
                        throw null;
                    }
                } else {
                    throw null;
                }
            }
            // SparseArray keeps its keys sorted, so walking indices 0 to size-1 emits manufacturer
            // entries in ascending id order. Keys 76 and 224, for example, give entries with id 76
            // and then id 224.
            SparseArray manufacturerSpecificData = scanRecord.getManufacturerSpecificData();
            for (int i2 = 0; i2 < manufacturerSpecificData.size(); i2++) {
                int keyAt = manufacturerSpecificData.keyAt(i2);
                MessageBuilder newBuilder3 = ManufacturerDataEntry.DEFAULT_INSTANCE.newBuilder();
                if (newBuilder3.isBuilt) {
                    newBuilder3.copyOnWrite();
                    newBuilder3.isBuilt = false;
                }
                ManufacturerDataEntry manufacturerDataEntry = (ManufacturerDataEntry) newBuilder3.message;
                // Bit 1 marks the manufacturer id and bit 2 its data.
                manufacturerDataEntry.bitField0 |= 1;
                manufacturerDataEntry.id = keyAt;
                // Looking up by the key at index i2 returns the same array as the value at that
                // index, because SparseArray keys are unique.
                ByteMessage copyFrom2 = ByteMessage.copyFrom((byte[]) manufacturerSpecificData.get(keyAt));
                if (newBuilder3.isBuilt) {
                    newBuilder3.copyOnWrite();
                    newBuilder3.isBuilt = false;
                }
                ManufacturerDataEntry manufacturerDataEntry2 = (ManufacturerDataEntry) newBuilder3.message;
                manufacturerDataEntry2.bitField0 |= 2;
                manufacturerDataEntry2.data = copyFrom2;
                ManufacturerDataEntry manufacturerDataEntry3 = (ManufacturerDataEntry) newBuilder3.build();
                if (newBuilder.isBuilt) {
                    newBuilder.copyOnWrite();
                    newBuilder.isBuilt = false;
                }
                ScanResultMessage scanResultMessage6 = (ScanResultMessage) newBuilder.message;
                if (manufacturerDataEntry3 != null) {
                    ProtoList<ManufacturerDataEntry> manufacturerDataList = scanResultMessage6.manufacturerData;
                    // The manufacturer-data list gets the same one-time modifiable copy as the
                    // other repeated fields.
                    if (!manufacturerDataList.isModifiable()) {
                        scanResultMessage6.manufacturerData = ProtoLiteBase.mutableCopy(manufacturerDataList);
                    }
                    scanResultMessage6.manufacturerData.add(manufacturerDataEntry3);
                } else {
                    throw null;
                }
            }
            // Builds the finished message from all the fields set above; the builder is not used
            // again.
            return (ScanResultMessage) newBuilder.build();
        }
        throw null;
    }

    private ScanResultConverter() {
    }
}

/*
 * Checks what the app does on a USB connection when a device is attached while it runs. A
 * Robolectric shadow of UsbDeviceConnection appends each claim, control transfer, release and
 * close to the static calls list, which is synchronized because the app handles the device off the
 * main thread. attach launches the app, builds a device whose interfaces have the given classes
 * and delivers the attach intent to the activity; awaitClose then polls until close is recorded,
 * and each test compares the whole sequence. The list is cleared after every test.
 */
package com.google.chrome.cloudcast.client.mobile.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.hardware.usb.IUsbSerialReader;
import android.hardware.usb.UsbConfiguration;
import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowUsbDeviceConnection;

/** A USB controller attached while the app runs: its vendor-specific interface gets the control transfer. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = UsbTest.Connection.class)
public class UsbTest {
    /** What the app did on the device's connection, in order. */
    static final List<String> calls = Collections.synchronizedList(new ArrayList<>());

    /** The device's end of a connection: records what the app does on it. */
    @Implements(UsbDeviceConnection.class)
    public static class Connection extends ShadowUsbDeviceConnection {
        @Implementation
        @Override
        protected boolean claimInterface(UsbInterface intf, boolean force) {
            // Records the interface class; returning true lets the app go on as if the claim
            // succeeded.
            calls.add("claim " + intf.getInterfaceClass());
            return true;
        }

        @Implementation
        @Override
        protected int controlTransfer(int requestType, int request, int value, int index, byte[] buffer, int length, int timeout) {
            // Only requestType and request are recorded; returning 0 reports the transfer as
            // accepted.
            calls.add("control " + requestType + " " + request);
            return 0;
        }

        @Implementation
        @Override
        protected boolean releaseInterface(UsbInterface intf) {
            calls.add("release " + intf.getInterfaceClass());
            return true;
        }

        @Implementation
        protected void close() {
            calls.add("close");
        }
    }

    @After
    public void forgetApplication() {
        // The list is static, so it must be emptied before the next test records into it.
        calls.clear();
        AppHost.forget();
    }

    @Test
    public void aControllerWithAVendorInterfaceGetsTheControlTransferAndIsClosed() throws Exception {
        attach(UsbConstants.USB_CLASS_HID, UsbConstants.USB_CLASS_VENDOR_SPEC);
        awaitClose();
        // 255 is USB_CLASS_VENDOR_SPEC: only that interface is claimed, the transfer comes between
        // claim and release, and close comes last; the HID interface gets nothing.
        assertEquals(List.of("claim 255", "control 33 128", "release 255", "close"), calls);
    }

    @Test
    public void aDeviceWithoutAVendorInterfaceIsLeftAlone() throws Exception {
        attach(UsbConstants.USB_CLASS_HID);
        awaitClose();
        // The connection is still closed even though no interface was claimed.
        assertEquals(List.of("close"), calls);
    }

    /** Launches the app, then delivers the attach intent of a device with interfaces of the given classes. */
    private static void attach(int... interfaceClasses) {
        AppHost host = AppHost.launch();
        Parcelable[] interfaces = new Parcelable[interfaceClasses.length];
        for (int i = 0; i < interfaceClasses.length; i++) {
            // Each interface's id is its index, and its class comes from the argument.
            interfaces[i] = new UsbInterface(i, 0, null, interfaceClasses[i], 0, 0);
        }
        UsbConfiguration configuration = new UsbConfiguration(1, null, 0, 0);
        configuration.setInterfaces(interfaces);
        // Built through the platform's device builder with one configuration; the serial reader
        // always answers 1.
        UsbDevice device = new UsbDevice.Builder("/dev/bus/usb/001/002", 0x18d1, 0x9400, 0, 0, 0, null, null,
                "1.0", new UsbConfiguration[] {configuration}, null, false, false, false, false, false).build(new IUsbSerialReader.Stub() {
                    @Override
                    public String getSerial(String packageName) {
                        return "1";
                    }
                });
        Intent attached = new Intent(UsbManager.ACTION_USB_DEVICE_ATTACHED).setPackage(host.app.getPackageName());
        // Android hands the intent to the activity that the manifest names for it.
        ResolveInfo target = host.app.getPackageManager().resolveActivity(attached, 0);
        // Fails if the manifest does not route the attach action to MobileActivity.
        assertEquals(MobileActivity.class.getName(), target.activityInfo.name);
        // newIntent hands the intent, with the device as EXTRA_DEVICE, to the activity already
        // running.
        host.controller.newIntent(attached.putExtra(UsbManager.EXTRA_DEVICE, device));
    }

    /** The device is handled off the main thread; waits until its connection is closed. */
    private static void awaitClose() throws InterruptedException {
        // Waits at most 100 × 50 ms, about five seconds; the assertion after it fails if close
        // never came.
        for (int i = 0; i < 100 && !calls.contains("close"); i++) {
            Thread.sleep(50);
        }
        assertTrue(calls.contains("close"));
    }
}

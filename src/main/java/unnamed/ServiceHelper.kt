package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.hardware.input.InputManager
import android.hardware.usb.UsbConstants
import android.hardware.usb.UsbDevice
import android.hardware.usb.UsbDeviceConnection
import android.hardware.usb.UsbInterface
import android.hardware.usb.UsbManager
import android.media.AudioRecord
import android.net.Uri
import android.os.Binder
import android.os.Build
import android.os.Bundle
import android.os.Process
import android.text.TextUtils
import android.util.Log
import android.view.InputDevice
import com.google.android.gms.measurement.AppMeasurementReceiver
import java.io.IOException
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** Wraps one of several platform or service objects and offers helpers working on it. */
class ServiceHelper private constructor(
    // The wrapped object; its type depends on the constructor used.
    @JvmField val wrapped: Any?,
) {

    /**
     * The no-argument helper wraps an empty ConcurrentHashMap.
     */
    constructor() : this(ConcurrentHashMap<Any, Any>() as Any) {}

    constructor(activity: Activity) : this(activity as Any) {}

    constructor(context: Context) : this(context as Any) {}

    constructor(usbManager: UsbManager) : this(usbManager as Any) {}

    constructor(audioRecord: AudioRecord) : this(audioRecord as Any) {}

    constructor(motionRange: InputDevice.MotionRange) : this(motionRange as Any) {}

    constructor(inputDevice: InputDevice) : this(inputDevice as Any) {}

    constructor(core: MeasurementCore) : this(core as Any) {}

    constructor(receiver: AppMeasurementReceiver) : this(receiver as Any)

    private constructor(str: String) : this(str as Any) {}

    /**
     * Wraps the input service, which may be null. Each method below casts wrapped to one type and
     * throws ClassCastException if the helper was built from another.
     */
    constructor(context: Context, bytes: ByteArray?) : this(context.getSystemService(Context.INPUT_SERVICE) as InputManager?)

    fun getInputDeviceHelper(deviceId: Int): ServiceHelper? {
        val device: InputDevice = (wrapped as InputManager).getInputDevice(deviceId) ?: return null

        return ServiceHelper(device)
    }

    fun getMotionRangeHelper(axis: Int): ServiceHelper? {
        val range: InputDevice.MotionRange = (wrapped as InputDevice).getMotionRange(axis) ?: return null

        return ServiceHelper(range)
    }

    fun checkSelfPermission(permission: String): Int {
        return (wrapped as Context).checkCallingOrSelfPermission(permission)
    }

    /** Convenience wrapper of [PackageManager.checkPermission]  */
    fun checkPackagePermission(permission: String, identifier: String): Int {
        return (wrapped as Context).packageManager.checkPermission(permission, identifier)
    }

    /**
     * Convenience wrapper of [PackageManager.getApplicationInfo].
     */
    @Throws(PackageManager.NameNotFoundException::class)
    fun getApplicationInfo(identifier: String, flags: Int): ApplicationInfo {
        return (wrapped as Context).packageManager.getApplicationInfo(identifier, flags)
    }

    /**
     * Convenience wrapper of [PackageManager.getPackageInfo].
     */
    @Throws(PackageManager.NameNotFoundException::class)
    fun getPackageInfo(identifier: String, flags: Int): PackageInfo {
        return (wrapped as Context).packageManager.getPackageInfo(identifier, flags)
    }

    /**
     * Returns whether the calling app is an instant app.
     */
    fun isCallerInstantApp(): Boolean {
        // A call from this process is checked on its own context. Other callers are looked up by
        // uid, and only from API 26 on.
        if (Binder.getCallingUid() == Process.myUid()) {
            return Build.VERSION.SDK_INT >= 26 && (wrapped as Context).packageManager.isInstantApp
        }
        if (Build.VERSION.SDK_INT >= 26) {
            val packageName = (wrapped as Context).packageManager.getNameForUid(Binder.getCallingUid())
            if (packageName != null) {
                return (wrapped as Context).packageManager.isInstantApp(packageName)
            }
        }
        // Also reached when the uid has no package name.
        return false
    }

    fun getLogger(): MeasurementCore.Monitor {
        return MeasurementCore.getInstance(wrapped as Context).getMonitor()
    }

    fun logServiceStart() {
        val appMeasurement: MeasurementCore = MeasurementCore.getInstance(wrapped as Context)
        val logger: MeasurementCore.Monitor = appMeasurement.getMonitor()
        logger.verbose.log("Local AppMeasurementService is starting up")
    }

    fun logServiceShutdown() {
        val appMeasurement: MeasurementCore = MeasurementCore.getInstance(wrapped as Context)
        val logger: MeasurementCore.Monitor = appMeasurement.getMonitor()
        logger.verbose.log("Local AppMeasurementService is shutting down")
    }

    fun logRebind(intent: Intent?) {
        if (intent == null) {
            getLogger().error.log("onRebind called with null intent")
        } else {
            val action: String? = intent.getAction()
            getLogger().verbose.log("onRebind called. action", action)
        }
    }

    fun runOnCoreExecutor(runnable: Runnable?) {
        val coreInstance: MeasurementCore = MeasurementCore.getInstance(wrapped as Context)
        coreInstance.runOnWorker(runnable!!)
    }

    fun logUnbind(intent: Intent?) {
        if (intent == null) {
            getLogger().error.log("onUnbind called with null intent")
        } else {
            val action: String? = intent.getAction()
            getLogger().verbose.log("onUnbind called for intent. action", action)
        }
    }

    /** Returns true when the Play Store is compatible with the Install Referrer request.  */
    fun isPlayStoreCompatible(): Boolean {
        try {
            val packageManager = ServiceHelper((wrapped as MeasurementCore).context)
            if (packageManager == null) {
                (wrapped as MeasurementCore).getMonitor().verbose.log("Failed to get PackageManager for Install Referrer Play Store compatibility check")
                return false
            }
            // The installed Play Store counts as compatible only when its versionCode is at least
            // 80837300. Any exception, including a missing package, gives false.
            return packageManager.getPackageInfo("com.android.vending", 128).versionCode >= 80837300
        } catch (e: Exception) {
            (wrapped as MeasurementCore).getMonitor().verbose.log("Failed to retrieve Play Store version for Install Referrer", e)
            return false
        }
    }

    /**
     * Stores the given parameters as a referrer URI together with the current time.
     *
     * @param referrer The path of the URI; "auto" is used when it is empty.
     */
    fun recordReferrer(referrer: String, params: Bundle) {
        (wrapped as MeasurementCore).checkOnWorkerThread()
        // Nothing is recorded while measurement is disabled.
        if (!(wrapped as MeasurementCore).isDisabled()) {
            val referrerUri =
                if (params.isEmpty) {
                    // Empty params produce no URI, so previously stored values are kept.
                    null
                } else {
                    // An empty referrer becomes the path "auto". For example, referrer "" with
                    // params {a=1} gives "auto?a=1".
                    val source = if (referrer.isEmpty()) "auto" else referrer
                    Uri.Builder().let {
                        it.path(source)
                        for (paramName in params.keySet()) {
                            it.appendQueryParameter(paramName, params.getString(paramName))
                        }
                        it.build()
                    }.toString()
                }
            // TextUtils.isEmpty treats null as empty.
            if (!TextUtils.isEmpty(referrerUri)) {
                (wrapped as MeasurementCore).getPreferences().referrer.set(referrerUri)
                (wrapped as MeasurementCore).getPreferences().referrerTime.set(System.currentTimeMillis())
            }
        }
    }

    /**
     * Returns true if any over the referrer details have been recorded so far. Otherwise, returns
     * false.
     */
    fun hasRecordedReferrer(): Boolean {
        // A stored timestamp of 0 means nothing has been recorded.
        return (wrapped as MeasurementCore).getPreferences().referrerTime.get() > 0L
    }

    /**
     * Returns true if the time passed since the referrer was recorded has exceeded the configured limit.
     * Otherwise, returns false.
     */
    fun isReferrerExpired(): Boolean {
        // Elapsed milliseconds are compared directly with referrerExpiryMillis(). For example, recorded
        // at 1000 and now 5000 gives 4000, which is expired when the limit is 3000.
        return hasRecordedReferrer() &&
            System.currentTimeMillis() - (wrapped as MeasurementCore).getPreferences().referrerTime.get() > (wrapped as MeasurementCore).referrerExpiryMillis()
    }

    /** Joins the elements of [iterable], separated by the wrapped separator. */
    fun joinIterable(iterable: Iterable<Any>): String {
        val iterator = iterable.iterator()
        val builder = StringBuilder()
        appendJoined(builder, iterator)
        return builder.toString()
    }

    /**
     * The separator is the wrapped CharSequence, as built by ofChar or ofString. For example,
     * separator ", " and [1, "a"] give "1, a".
     */
    fun appendJoined(builder: StringBuilder, iterator: Iterator<Any>) {
        try {
            if (iterator.hasNext()) {
                builder.append(toCharSequence(iterator.next()))
                while (iterator.hasNext()) {
                    builder.append(wrapped as CharSequence)
                    builder.append(toCharSequence(iterator.next()))
                }
            }
        } catch (e: IOException) {
            // IOException is rethrown as AssertionError, so callers see no checked exception.
            throw AssertionError(e)
        }
    }

    suspend fun claimVendorInterface(usbDevice: UsbDevice) {
        var usbInterface: UsbInterface? = null
        // Only the first vendor-specific interface is used.
        for (i in 0 until usbDevice.interfaceCount) {
            val potentialInterface = usbDevice.getInterface(i)
            if (potentialInterface.interfaceClass == UsbConstants.USB_CLASS_VENDOR_SPEC) {
                usbInterface = potentialInterface
                break
            }
        }
        // Execution continues so that an opened connection is still closed in the finally block.
        if (usbInterface == null) {
            Log.e("UsbPluginService", "Could not find vendor specific interface.")
        }

        // Null when wrapped is null or the device cannot be opened.
        val deviceConnection: UsbDeviceConnection? =
            (wrapped as UsbManager?)?.openDevice(usbDevice)

        try {
            // Passing true to claimInterface detaches a kernel driver holding the interface if
            // needed.
            if (deviceConnection == null || usbInterface == null ||
                !deviceConnection.claimInterface(usbInterface, true)) {
                Log.e("UsbPluginService", "Could not claim interface.")
                return
            }

            // The transfer runs on the IO dispatcher. A non-zero result is only logged.
            val result = withContext(Dispatchers.IO) { ControlTransferCoroutine(deviceConnection, null).invokeSuspend(Unit) as Int }
            if (result != 0) {
                Log.e("UsbPluginService", "Control transfer failed with value $result.")
            }
         } finally {
            // Runs on every exit path, including cancellation, releasing the interface before
            // closing the connection.
            if (deviceConnection != null) {
                if (usbInterface != null) {
                    deviceConnection.releaseInterface(usbInterface)
                }
                deviceConnection.close()
            }
        }
    }

    /**
     * Handles a USB attached event.
     *
     * If this event is `USB_DEVICE_ATTACHED`, a coroutine is launched to handle the attached device.
     */
    fun onUsbAttached(intent: Intent?) {
        if (intent == null) {
            return
        }

        if (intent.action != UsbManager.ACTION_USB_DEVICE_ATTACHED) {
            return
        }

        // The GlobalScope coroutine is not bound to any lifecycle. This method returns before the
        // device is handled.
        GlobalScope.launch {
            val usbDevice = intent.getParcelableExtra<UsbDevice>(UsbManager.EXTRA_DEVICE)
            if (usbDevice != null) {
                claimVendorInterface(usbDevice)
            }
        }
    }

    fun getInputDeviceProductId(): Int {
        return (wrapped as InputDevice).productId
    }

    fun getInputDeviceVendorId(): Int {
        return (wrapped as InputDevice).vendorId
    }

    fun inputDeviceSupportsSource(source: Int): Boolean {
        return (wrapped as InputDevice).supportsSource(source)
    }

    fun getMotionRangeFlat(): Float {
        return (wrapped as InputDevice.MotionRange).flat
    }

    companion object {

        @JvmStatic
        fun toCharSequence(obj: Any): CharSequence {
            // A CharSequence is appended as is, without calling toString.
            return if (obj is CharSequence) obj else obj.toString()
        }

        /** Creates a helper object for the given symbol.  */
        @JvmStatic
        fun ofChar(c: Char): ServiceHelper {
            return ServiceHelper(c.toString())
        }

        /** Creates a helper object for the given string.  */
        @JvmStatic
        fun ofString(str: String): ServiceHelper {
            return ServiceHelper(str)
        }

        /** Returns [obj], or throws NullPointerException when it is null. */
        @JvmStatic
        fun <T> checkNotNull(obj: T?): T {
            return obj ?: throw NullPointerException()
        }

        /**
         * The survey service's RecordEvent and RecordEventAnonymous methods; null until a caller
         * first builds them, under the lock of this class.
         */
        @JvmField
        @Volatile
        var recordEventMethod: RpcMethod? = null

        @JvmField
        @Volatile
        var recordEventAnonymousMethod: RpcMethod? = null

        /** A survey service stub on the channel, its calls without credentials. */
        @JvmStatic
        fun newStub(channel: RpcChannel): SurveyStub {
            return SurveyStub(channel, null)
        }

    }
}

/*
 * Prepares the Android process for a Flutter app. On VMs without built-in multidex,
 * attachBaseContext extracts the APK's secondary dex files and appends them to the class loader.
 * onCreate records startup timings, starts analytics, Firebase and Flutter loading, parses a
 * bundled protobuf configuration and uses it to build and install the push-notification settings.
 * registerPlugins then adds the Flutter plugins to the engine it is given and binds method
 * channels on it. The platform runs the static initializer, attachBaseContext and onCreate in that
 * order. registerPlugins depends on onCreate having created the pending-message handler it binds,
 * and the two handlers built in onCreate are handed out through the getters of the implemented
 * provider interfaces.
 */
package com.google.chrome.cloudcast.client.mobile.android;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.os.SystemClock;
import android.os.Trace;
import android.util.Log;

import com.google.android.flutter.plugins.crash.CrashInfoListener;
import com.google.chrome.cloudcast.client.mobile.android.partychat.PartyChatConnectionService;
import com.google.firebase.analytics.FirebaseAnalytics;

import io.flutter.FlutterInjector;
import io.flutter.app.FlutterApplication;
import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.plugins.shim.ShimPluginRegistry;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.common.PluginRegistry;
import io.flutter.plugins.androidintent.AndroidIntentPlugin;
import io.flutter.plugins.deviceinfo.DeviceInfoPlugin;
import io.flutter.plugins.firebase.core.FlutterFirebaseCorePlugin;
import io.flutter.plugins.firebase.messaging.FlutterFirebaseMessagingPlugin;
import io.flutter.plugins.firebaseanalytics.FirebaseAnalyticsPlugin;
import io.flutter.plugins.packageinfo.PackageInfoPlugin;
import io.flutter.plugins.pathprovider.PathProviderPlugin;
import io.flutter.plugins.share.SharePlugin;
import io.flutter.plugins.sharedpreferences.SharedPreferencesPlugin;
import io.flutter.plugins.urllauncher.UrlLauncherPlugin;
import io.flutter.plugins.videoplayer.VideoPlayerPlugin;
import io.flutter.plugins.webviewflutter.WebViewFlutterPlugin;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import unnamed.AadcPlugin;
import unnamed.AbsentValue;
import unnamed.ActivityTimingCallbacks;
import unnamed.AnalyticsInitializer;
import unnamed.AppLifecyclePlugin;
import unnamed.AuthChannelHandler;
import unnamed.BatteryPlugin;
import unnamed.ByteMessage;
import unnamed.CastConnectMethodHandler;
import unnamed.CastPlugin;
import unnamed.CertPlugin;
import unnamed.ChimeConfig;
import unnamed.ChimeConfigBuilder;
import unnamed.ChimeDefaults;
import unnamed.ChimeEnvironment;
import unnamed.ChimeEnvironmentMapper;
import unnamed.ChimeNotificationOptions;
import unnamed.ChimeParams;
import unnamed.ClearcutPlugin;
import unnamed.ClipboardPlugin;
import unnamed.CodedInputReader;
import unnamed.ComponentProvider;
import unnamed.ConverterFunction;
import unnamed.DeviceListPlugin;
import unnamed.EthernetPlugin;
import unnamed.ExtensionRegistry;
import unnamed.ExtractedDexFile;
import unnamed.FirebaseComponentHolder;
import unnamed.HandlerProvider;
import unnamed.HatsPlugin;
import unnamed.ImageBuilder;
import unnamed.ImageSaverPlugin;
import unnamed.ImmutableLists;
import unnamed.InputState;
import unnamed.ItemType;
import unnamed.Logger;
import unnamed.MessageFormatter;
import unnamed.MultiDexCompat;
import unnamed.MultiDexFiles;
import unnamed.NotificationClickIntentProvider;
import unnamed.NotificationEventHandler;
import unnamed.NotificationHelper;
import unnamed.OptionalValue;
import unnamed.OptionsBean;
import unnamed.PaymentsPlugin;
import unnamed.PendingMessageHandler;
import unnamed.PendingMessageHandlerProvider;
import unnamed.PermissionsPlugin;
import unnamed.PhenotypePlugin;
import unnamed.PreferenceStore;
import unnamed.PrimesConfig;
import unnamed.PrimesConfigBuilder;
import unnamed.PrimesEntryPoint;
import unnamed.PrimesPlugin;
import unnamed.ProcessingTask;
import unnamed.ProtoLiteBase;
import unnamed.InvalidProtocolBufferException;
import unnamed.ProtoRegistry;
import unnamed.MessageSchema;
import unnamed.PushMessagingHandler;
import unnamed.PushMessagingPlugin;
import unnamed.ReaderFactory;
import unnamed.ResultCodeResolver;
import unnamed.SchemaRegistry;
import unnamed.ScreenPlugin;
import unnamed.SignInPlugin;
import unnamed.StartupMetrics;
import unnamed.SystemUiPlugin;
import unnamed.ThreadInterceptor;
import unnamed.ThreadMember;
import unnamed.ThreadsHolder;
import unnamed.ThreadsMessage;
import unnamed.ThreadsRequest;
import unnamed.WebLoginHelperPlugin;
import unnamed.WebRtcRpcPlugin;
import unnamed.WifiPlugin;

/** Flutter application that installs secondary dex files, registers plugins and configures push messaging. */
public class MobileApplication extends FlutterApplication implements HandlerProvider, ComponentProvider, PendingMessageHandlerProvider {
    /**
     * Push-messaging handler created in onCreate and returned by getHandler; it stays null until
     * onCreate has assigned it.
     */
    private PushMessagingHandler chimeComponent;
    /**
     * Created in onCreate and bound to a method channel by registerPlugins, which dereferences it,
     * so registerPlugins must only run after onCreate.
     */
    private PendingMessageHandler channelHandler;

    static {
        // Runs once when the class is loaded, before attachBaseContext, so it captures the
        // earliest timestamp this class can see. The zero check keeps a start time already
        // recorded in the shared StartupMetrics instance. onCreate later treats a non-zero value
        // as the condition for recording its own timestamp.
        StartupMetrics instance = StartupMetrics.instance;
        if (instance.appStartTimeMs == 0L) {
            // elapsedRealtime counts milliseconds since boot, including deep sleep, so it is
            // monotonic and unaffected by wall-clock changes.
            instance.appStartTimeMs = SystemClock.elapsedRealtime();
            instance.timingFlags.startRecorded = true;
        }
    }

    /**
     * Runs before onCreate. On VMs without built-in multidex it extracts the APK's secondary dex
     * files, or reuses an earlier extraction, and appends them to the class loader so classes
     * outside the primary dex can be found. On capable VMs it only attaches the context.
     */
    @Override
    protected final void attachBaseContext(Context base) {
        // The base context must be attached first, because getApplicationInfo, getClassLoader and
        // getFilesDir below all read through it.
        super.attachBaseContext(base);
        // Legacy multidex installation for runtimes without built-in multidex support.
        if (!MultiDexCompat.isVmMultiDexCapable) {
            // Any Exception from here on reaches the outer catch, which logs it and rethrows it as
            // a RuntimeException, so a failed install stops startup instead of leaving classes
            // missing.
            try {
                ApplicationInfo applicationInfo;
                try {
                    // A RuntimeException or a null result here returns without patching, rather
                    // than failing startup.
                    applicationInfo = getApplicationInfo();
                } catch (RuntimeException e) {
                    Log.w("MultiDex", "Failure while trying to obtain ApplicationInfo from Context. Must be running in test mode. Skip patching.", e);
                    applicationInfo = null;
                }
                if (applicationInfo == null) {
                    return;
                }
                // Holding the lock on the shared set makes the contains-then-add step atomic, so
                // each APK path is patched at most once per process. A path already in the set
                // returns immediately.
                synchronized (MultiDexCompat.installedApks) {
                    String apkPath = applicationInfo.sourceDir;
                    if (MultiDexCompat.installedApks.contains(apkPath)) {
                        return;
                    }
                    MultiDexCompat.installedApks.add(apkPath);
                    // The warning is logged once per newly added APK path, since this branch only
                    // runs when the VM reports no built-in multidex.
                    Log.w("MultiDex", "MultiDex is not guaranteed to work in SDK version " + Build.VERSION.SDK_INT + ": SDK version higher than 20 should be backed by runtime with built-in multidex capabilty but it's not the case here: java.vm.version=\"" + System.getProperty("java.vm.version") + "\"");
                    ClassLoader contextClassLoader;
                    try {
                        contextClassLoader = getClassLoader();
                    } catch (RuntimeException e5) {
                        Log.w("MultiDex", "Failure while trying to obtain Context class loader. Must be running in test mode. Skip patching.", e5);
                        return;
                    }
                    if (contextClassLoader == null) {
                        Log.e("MultiDex", "Context class loader is null. Must be running in test mode. Skip patching.");
                        return;
                    }
                    try {
                        // Removes a secondary-dexes folder directly under the files directory. The
                        // current extraction does not use it; it goes under code_cache. Any
                        // failure in this cleanup is only logged, so a stale folder does not block
                        // installation.
                        File dexDir = new File(getFilesDir(), "secondary-dexes");
                        if (dexDir.isDirectory()) {
                            dexDir.getPath();
                            File[] files = dexDir.listFiles();
                            // listFiles returns null on an I/O error; the folder is then left in
                            // place and only a warning is logged.
                            if (files == null) {
                                Log.w("MultiDex", "Failed to list secondary dex dir content (" + dexDir.getPath() + ").");
                            } else {
                                // Each file is deleted on its own; a failed delete is logged and
                                // the loop moves on to the next file.
                                for (File file : files) {
                                    file.getPath();
                                    file.length();
                                    if (file.delete()) {
                                        file.getPath();
                                    } else {
                                        Log.w("MultiDex", "Failed to delete old file ".concat(String.valueOf(file.getPath())));
                                    }
                                }
                                // The directory is deleted only after its files. If any file could
                                // not be deleted, the directory is not empty, this delete returns
                                // false and is logged.
                                if (dexDir.delete()) {
                                    dexDir.getPath();
                                } else {
                                    Log.w("MultiDex", "Failed to delete secondary dex dir ".concat(String.valueOf(dexDir.getPath())));
                                }
                            }
                        }
                    } catch (Throwable th) {
                        Log.w("MultiDex", "Something went wrong when trying to clear old MultiDex extraction, continuing without cleaning.", th);
                    }
                    // Extraction prefers dataDir/code_cache. If prepareDirectory throws
                    // IOException there, it retries under the files directory, and a second
                    // failure propagates to the outer catch.
                    File codeCacheDir = new File(applicationInfo.dataDir, "code_cache");
                    try {
                        MultiDexCompat.prepareDirectory(codeCacheDir);
                    } catch (IOException unused) {
                        codeCacheDir = new File(getFilesDir(), "code_cache");
                        MultiDexCompat.prepareDirectory(codeCacheDir);
                    }
                    File secondaryDexDir = new File(codeCacheDir, "secondary-dexes");
                    MultiDexCompat.prepareDirectory(secondaryDexDir);
                    String sourceDir = applicationInfo.sourceDir;
                    File sourceApk = new File(applicationInfo.sourceDir);
                    // The APK's CRC, together with its timestamp, decides whether dex files
                    // extracted on an earlier start can be reused.
                    long computeCrc = MultiDexFiles.computeCrc(sourceApk);
                    // An exclusive lock on this file serializes extraction between processes of
                    // the app that share this directory. channel.lock blocks until no other
                    // process holds it.
                    File lockFile = new File(secondaryDexDir, "MultiDex.lock");
                    // Opened read-write so the file exists and can carry the lock; it is closed on
                    // both the success path and the failure path below.
                    RandomAccessFile randomAccessFile = new RandomAccessFile(lockFile, "rw");
                    FileLock fileLock = null;
                    FileChannel channel = null;
                    List dexFiles;
                    try {
                        channel = randomAccessFile.getChannel();
                        lockFile.getPath();
                        fileLock = channel.lock();
                        lockFile.getPath();
                        SharedPreferences multiDexPreferences = MultiDexFiles.getMultiDexPreferences(this);
                        // Missing keys read as -1. If either the stored timestamp or the stored
                        // CRC differs from the current APK, every secondary dex is extracted
                        // again. The new APK values and per-file info are then saved, so the next
                        // start can take the reuse branch.
                        if (multiDexPreferences.getLong("timestamp", -1L) != MultiDexFiles.getTimestamp(sourceApk)
                                || multiDexPreferences.getLong("crc", -1L) != computeCrc) {
                            dexFiles = MultiDexFiles.performExtractions(sourceApk, secondaryDexDir);
                            MultiDexFiles.putExtractionInfo(this, MultiDexFiles.getTimestamp(sourceApk), computeCrc, dexFiles);
                        } else {
                            try {
                                // Reuse branch. File names are built from the APK file name: for
                                // base.apk and a stored dex.number of 3, it expects
                                // base.apk.classes2.zip and base.apk.classes3.zip in
                                // secondaryDexDir, since numbering starts at 2.
                                String extractedFilePrefix = String.valueOf(sourceApk.getName()).concat(".classes");
                                SharedPreferences preferences = MultiDexFiles.getMultiDexPreferences(this);
                                int totalDexNumber = preferences.getInt("dex.number", 1);
                                // The capacity is dex.number - 1. With the default of 1 the loop
                                // body never runs, the list stays empty and patching is later
                                // skipped.
                                dexFiles = new ArrayList<>(totalDexNumber - 1);
                                for (int dexNumber = 2; dexNumber <= totalDexNumber; dexNumber++) {
                                    String fileName = extractedFilePrefix + dexNumber + ".zip";
                                    ExtractedDexFile extractedFile = new ExtractedDexFile(secondaryDexDir, fileName);
                                    // A missing file, or a mismatch in stored modification time or
                                    // CRC, throws IOException. The catch below turns that into a
                                    // fresh extraction rather than a failure.
                                    if (!extractedFile.isFile()) {
                                        throw new IOException("Missing extracted secondary dex file '" + extractedFile.getPath() + "'");
                                    }
                                    // The CRC is computed from the file on disk and stored on the
                                    // ExtractedDexFile, then compared with the value saved under
                                    // this dex number.
                                    extractedFile.crc = MultiDexFiles.computeCrc(extractedFile);
                                    long expectedCrc = preferences.getLong("dex.crc." + dexNumber, -1L);
                                    long expectedModTime = preferences.getLong("dex.time." + dexNumber, -1L);
                                    // lastModified must equal the saved time exactly, so a file
                                    // touched after extraction forces a full re-extraction.
                                    long lastModified = extractedFile.lastModified();
                                    if (expectedModTime != lastModified || expectedCrc != extractedFile.crc) {
                                        throw new IOException("Invalid extracted dex: " + extractedFile
                                                + ", expected modification time: " + expectedModTime
                                                + ", modification time: " + lastModified
                                                + ", expected crc: " + expectedCrc + ", file crc: " + extractedFile.crc);
                                    }
                                    dexFiles.add(extractedFile);
                                }
                            } catch (IOException e2) {
                                // The fresh results overwrite the saved info, so the same mismatch
                                // is not hit again on the next start.
                                Log.w("MultiDex", "Failed to reload existing extracted secondary dex files, falling back to fresh extraction", e2);
                                dexFiles = MultiDexFiles.performExtractions(sourceApk, secondaryDexDir);
                                MultiDexFiles.putExtractionInfo(this, MultiDexFiles.getTimestamp(sourceApk), computeCrc, dexFiles);
                            }
                        }
                    } catch (Throwable th2) {
                        // On any failure while the lock is held, the lock is released and the
                        // channel and file are closed before rethrowing. This lets another process
                        // waiting in channel.lock proceed.
                        if (fileLock != null) {
                            try {
                                fileLock.release();
                            } catch (IOException unused3) {
                                Log.e("MultiDex", "Failed to release lock on ".concat(String.valueOf(lockFile.getPath())));
                            }
                        }
                        if (channel != null) {
                            MultiDexFiles.closeQuietly(channel);
                        }
                        MultiDexFiles.closeQuietly(randomAccessFile);
                        throw th2;
                    }
                    // On the normal path a release failure is remembered and thrown only after the
                    // channel and file are closed, so they are closed even then. The throw reaches
                    // the outer catch and aborts installation.
                    IOException releaseFailure = null;
                    if (fileLock != null) {
                        try {
                            fileLock.release();
                        } catch (IOException unused2) {
                            releaseFailure = unused2;
                            Log.e("MultiDex", "Failed to release lock on ".concat(String.valueOf(lockFile.getPath())));
                        }
                    }
                    if (channel != null) {
                        MultiDexFiles.closeQuietly(channel);
                    }
                    MultiDexFiles.closeQuietly(randomAccessFile);
                    if (releaseFailure != null) {
                        throw releaseFailure;
                    }
                    dexFiles.size();
                    // An empty list means there are no secondary dex files, and the class loader
                    // is left unchanged.
                    if (!dexFiles.isEmpty()) {
                        // From here the class loader is patched by reflection on its internal
                        // pathList object, whose dexElements array lists, in order, the dex
                        // entries searched for classes.
                        Object pathList = MultiDexCompat.findField(contextClassLoader, "pathList").get(contextClassLoader);
                        ArrayList suppressedExceptions = new ArrayList();
                        ArrayList dexFileList = new ArrayList(dexFiles);
                        Class[] clsArr = {ArrayList.class, File.class, ArrayList.class};
                        // makeDexElements may be declared on the pathList class or on a
                        // superclass, so the hierarchy is walked upward. A class without it is
                        // skipped, and if no class has it, a NoSuchMethodException is thrown after
                        // the loop.
                        for (Class cls = pathList.getClass(); cls != null; cls = cls.getSuperclass()) {
                            Method declaredMethod;
                            try {
                                declaredMethod = cls.getDeclaredMethod("makeDexElements", clsArr);
                                // setAccessible allows a non-public method to be invoked from
                                // here.
                                if (!declaredMethod.isAccessible()) {
                                    declaredMethod.setAccessible(true);
                                }
                            } catch (NoSuchMethodException e3) {
                                continue;
                            }
                            // Builds loader elements for the extracted files, passing
                            // secondaryDexDir as the directory argument and collecting per-file
                            // errors into suppressedExceptions.
                            Object[] newElements = (Object[]) declaredMethod.invoke(pathList, dexFileList, secondaryDexDir, suppressedExceptions);
                            Field findField = MultiDexCompat.findField(pathList, "dexElements");
                            // The existing array's component type is reused, so the combined array
                            // has the runtime type the field requires.
                            Object[] oldElements = (Object[]) findField.get(pathList);
                            Class componentType = oldElements.getClass().getComponentType();
                            int length = oldElements.length;
                            int length2 = newElements.length;
                            // New elements go after the existing ones, so the loader's original
                            // entries are still searched first. For example, 1 old and 2 new
                            // elements give an array of 3, with the new ones at indexes 1 and 2.
                            Object[] allElements = (Object[]) Array.newInstance(componentType, length + length2);
                            System.arraycopy(oldElements, 0, allElements, 0, length);
                            System.arraycopy(newElements, 0, allElements, length, length2);
                            findField.set(pathList, allElements);
                            // makeDexElements reports per-file IOExceptions in suppressedExceptions instead
                            // of throwing them. They are logged and then stored in the
                            // suppressed-exceptions field. Installation still succeeds for the
                            // files that loaded.
                            if (suppressedExceptions.size() > 0) {
                                int size = suppressedExceptions.size();
                                for (int i = 0; i < size; i++) {
                                    Log.w("MultiDex", "Exception in makeDexElement", (IOException) suppressedExceptions.get(i));
                                }
                                Field findField2 = MultiDexCompat.findField(pathList, "dexElementsSuppressedExceptions");
                                IOException[] iOExceptionArr = (IOException[]) findField2.get(pathList);
                                // If the field already holds exceptions, the new ones are placed
                                // first and the old ones after them. For example, 2 new and 1 old
                                // give a 3-element array ordered new, new, old.
                                if (iOExceptionArr == null) {
                                    iOExceptionArr = (IOException[]) suppressedExceptions.toArray(new IOException[suppressedExceptions.size()]);
                                } else {
                                    IOException[] iOExceptionArr2 = new IOException[suppressedExceptions.size() + iOExceptionArr.length];
                                    suppressedExceptions.toArray(iOExceptionArr2);
                                    System.arraycopy(iOExceptionArr, 0, iOExceptionArr2, suppressedExceptions.size(), iOExceptionArr.length);
                                    iOExceptionArr = iOExceptionArr2;
                                }
                                findField2.set(pathList, iOExceptionArr);
                            }
                            // Returns after the first class in the hierarchy that declares
                            // makeDexElements, so the elements are appended only once.
                            return;
                        }
                        // Reached only when no class from pathList's own class upward declares the
                        // method; the message lists the expected parameter types.
                        throw new NoSuchMethodException("Method makeDexElements with parameters " + String.valueOf(Arrays.asList(clsArr)) + " not found in " + String.valueOf(pathList.getClass()));
                    }
                    return;
                }
            } catch (Exception exc) {
                // Every checked or runtime Exception from the install path ends here. The new
                // RuntimeException keeps only the message, not the exception as its cause.
                Log.e("MultiDex", "Multidex installation failure", exc);
                throw new RuntimeException("Multi dex installation failed (" + exc.getMessage() + ").");
            }
        }
    }

    /**
     * Adds each plugin to the engine unless the shim registry already reports one under that class
     * name. It then binds the pending-message handler to a method channel on the engine's
     * messenger.
     */
    @Override
    public final void registerPlugins(FlutterEngine flutterEngine) {
        // Outer trace section enclosing all per-plugin sections; it is ended after the last plugin
        // and before the channel setup.
        Trace.beginSection("RegisterFlutterPlugins");
        // The shim offers the older registrar-style API over this engine. It answers the
        // already-registered checks and supplies registrars for the handlers that are not added as
        // engine plugins.
        PluginRegistry shimPluginRegistry = new ShimPluginRegistry(flutterEngine);
        if (!shimPluginRegistry.hasPlugin(ClearcutPlugin.class.getName())) {
            String sectionPrefix = "RegisterFlutterPlugin ";
            String pluginName = String.valueOf(ClearcutPlugin.class.getName());
            // Each plugin gets a nested trace section named "RegisterFlutterPlugin " followed by
            // its fully qualified class name; the empty-name branch cannot be taken for a class
            // name. Android rejects section names longer than 127 characters, so a longer class
            // name would make beginSection throw.
            Trace.beginSection(pluginName.length() != 0 ? sectionPrefix.concat(pluginName) : new String(sectionPrefix));
            // Plugins are added in this order, which is the order in which the engine receives
            // them.
            flutterEngine.getPlugins().add(new ClearcutPlugin());
            Trace.endSection();
        }
        if (!shimPluginRegistry.hasPlugin(AppLifecyclePlugin.class.getName())) {
            String sectionPrefix = "RegisterFlutterPlugin ";
            String pluginName = String.valueOf(AppLifecyclePlugin.class.getName());
            Trace.beginSection(pluginName.length() != 0 ? sectionPrefix.concat(pluginName) : new String(sectionPrefix));
            flutterEngine.getPlugins().add(new AppLifecyclePlugin());
            Trace.endSection();
        }
        if (!shimPluginRegistry.hasPlugin(BatteryPlugin.class.getName())) {
            String sectionPrefix = "RegisterFlutterPlugin ";
            String pluginName = String.valueOf(BatteryPlugin.class.getName());
            Trace.beginSection(pluginName.length() != 0 ? sectionPrefix.concat(pluginName) : new String(sectionPrefix));
            flutterEngine.getPlugins().add(new BatteryPlugin());
            Trace.endSection();
        }
        if (!shimPluginRegistry.hasPlugin(ClipboardPlugin.class.getName())) {
            String sectionPrefix = "RegisterFlutterPlugin ";
            String pluginName = String.valueOf(ClipboardPlugin.class.getName());
            Trace.beginSection(pluginName.length() != 0 ? sectionPrefix.concat(pluginName) : new String(sectionPrefix));
            flutterEngine.getPlugins().add(new ClipboardPlugin());
            Trace.endSection();
        }
        if (!shimPluginRegistry.hasPlugin(HatsPlugin.class.getName())) {
            String sectionPrefix = "RegisterFlutterPlugin ";
            String pluginName = String.valueOf(HatsPlugin.class.getName());
            Trace.beginSection(pluginName.length() != 0 ? sectionPrefix.concat(pluginName) : new String(sectionPrefix));
            flutterEngine.getPlugins().add(new HatsPlugin());
            Trace.endSection();
        }
        if (!shimPluginRegistry.hasPlugin(ImageSaverPlugin.class.getName())) {
            String sectionPrefix = "RegisterFlutterPlugin ";
            String pluginName = String.valueOf(ImageSaverPlugin.class.getName());
            Trace.beginSection(pluginName.length() != 0 ? sectionPrefix.concat(pluginName) : new String(sectionPrefix));
            flutterEngine.getPlugins().add(new ImageSaverPlugin());
            Trace.endSection();
        }
        if (!shimPluginRegistry.hasPlugin(PaymentsPlugin.class.getName())) {
            String sectionPrefix = "RegisterFlutterPlugin ";
            String pluginName = String.valueOf(PaymentsPlugin.class.getName());
            Trace.beginSection(pluginName.length() != 0 ? sectionPrefix.concat(pluginName) : new String(sectionPrefix));
            flutterEngine.getPlugins().add(new PaymentsPlugin());
            Trace.endSection();
        }
        if (!shimPluginRegistry.hasPlugin(PermissionsPlugin.class.getName())) {
            String sectionPrefix = "RegisterFlutterPlugin ";
            String pluginName = String.valueOf(PermissionsPlugin.class.getName());
            Trace.beginSection(pluginName.length() != 0 ? sectionPrefix.concat(pluginName) : new String(sectionPrefix));
            flutterEngine.getPlugins().add(new PermissionsPlugin());
            Trace.endSection();
        }
        if (!shimPluginRegistry.hasPlugin(PhenotypePlugin.class.getName())) {
            String sectionPrefix = "RegisterFlutterPlugin ";
            String pluginName = String.valueOf(PhenotypePlugin.class.getName());
            Trace.beginSection(pluginName.length() != 0 ? sectionPrefix.concat(pluginName) : new String(sectionPrefix));
            flutterEngine.getPlugins().add(new PhenotypePlugin());
            Trace.endSection();
        }
        if (!shimPluginRegistry.hasPlugin(PrimesPlugin.class.getName())) {
            String sectionPrefix = "RegisterFlutterPlugin ";
            String pluginName = String.valueOf(PrimesPlugin.class.getName());
            Trace.beginSection(pluginName.length() != 0 ? sectionPrefix.concat(pluginName) : new String(sectionPrefix));
            flutterEngine.getPlugins().add(new PrimesPlugin());
            Trace.endSection();
        }
        if (!shimPluginRegistry.hasPlugin(PushMessagingPlugin.class.getName())) {
            String sectionPrefix = "RegisterFlutterPlugin ";
            String pluginName = String.valueOf(PushMessagingPlugin.class.getName());
            Trace.beginSection(pluginName.length() != 0 ? sectionPrefix.concat(pluginName) : new String(sectionPrefix));
            flutterEngine.getPlugins().add(new PushMessagingPlugin());
            Trace.endSection();
        }
        if (!shimPluginRegistry.hasPlugin(SignInPlugin.class.getName())) {
            String sectionPrefix = "RegisterFlutterPlugin ";
            String pluginName = String.valueOf(SignInPlugin.class.getName());
            Trace.beginSection(pluginName.length() != 0 ? sectionPrefix.concat(pluginName) : new String(sectionPrefix));
            flutterEngine.getPlugins().add(new SignInPlugin());
            Trace.endSection();
        }
        if (!shimPluginRegistry.hasPlugin(DeviceListPlugin.class.getName())) {
            String sectionPrefix = "RegisterFlutterPlugin ";
            String pluginName = String.valueOf(DeviceListPlugin.class.getName());
            Trace.beginSection(pluginName.length() != 0 ? sectionPrefix.concat(pluginName) : new String(sectionPrefix));
            flutterEngine.getPlugins().add(new DeviceListPlugin());
            Trace.endSection();
        }
        // This handler is not an engine plugin. The registrar obtained for its class name supplies
        // the messenger, and a MethodChannel with a fixed name gets a new handler instance. No
        // reference is kept here; the channel registration on the messenger holds the handler.
        String name = CastConnectMethodHandler.class.getName();
        if (!shimPluginRegistry.hasPlugin(name)) {
            String sectionPrefix = "RegisterFlutterPlugin ";
            String pluginName = String.valueOf(CastConnectMethodHandler.class.getName());
            Trace.beginSection(pluginName.length() != 0 ? sectionPrefix.concat(pluginName) : new String(sectionPrefix));
            PluginRegistry.Registrar registrarFor = shimPluginRegistry.registrarFor(name);
            MethodChannel methodChannel = new MethodChannel(registrarFor.messenger(), "stadia.google.com/cast_connect");
            CastConnectMethodHandler castConnectMethodHandler = new CastConnectMethodHandler();
            methodChannel.setMethodCallHandler(castConnectMethodHandler);
            Trace.endSection();
        }
        if (!shimPluginRegistry.hasPlugin(CastPlugin.class.getName())) {
            String sectionPrefix = "RegisterFlutterPlugin ";
            String pluginName = String.valueOf(CastPlugin.class.getName());
            Trace.beginSection(pluginName.length() != 0 ? sectionPrefix.concat(pluginName) : new String(sectionPrefix));
            flutterEngine.getPlugins().add(new CastPlugin());
            Trace.endSection();
        }
        if (!shimPluginRegistry.hasPlugin(CertPlugin.class.getName())) {
            String sectionPrefix = "RegisterFlutterPlugin ";
            String pluginName = String.valueOf(CertPlugin.class.getName());
            Trace.beginSection(pluginName.length() != 0 ? sectionPrefix.concat(pluginName) : new String(sectionPrefix));
            flutterEngine.getPlugins().add(new CertPlugin());
            Trace.endSection();
        }
        String name2 = EthernetPlugin.class.getName();
        if (!shimPluginRegistry.hasPlugin(name2)) {
            String sectionPrefix = "RegisterFlutterPlugin ";
            String pluginName = String.valueOf(EthernetPlugin.class.getName());
            Trace.beginSection(pluginName.length() != 0 ? sectionPrefix.concat(pluginName) : new String(sectionPrefix));
            PluginRegistry.Registrar registrarFor2 = shimPluginRegistry.registrarFor(name2);
            MethodChannel methodChannel2 = new MethodChannel(registrarFor2.messenger(), "stadia.google.com/connectivity");
            // requireNonNull makes registration throw a NullPointerException if the registrar has
            // no context, instead of creating the plugin without one.
            EthernetPlugin ethernetPlugin = new EthernetPlugin(Objects.requireNonNull(registrarFor2.context()));
            methodChannel2.setMethodCallHandler(ethernetPlugin);
            Trace.endSection();
        }
        if (!shimPluginRegistry.hasPlugin(ScreenPlugin.class.getName())) {
            String sectionPrefix = "RegisterFlutterPlugin ";
            String pluginName = String.valueOf(ScreenPlugin.class.getName());
            Trace.beginSection(pluginName.length() != 0 ? sectionPrefix.concat(pluginName) : new String(sectionPrefix));
            flutterEngine.getPlugins().add(new ScreenPlugin());
            Trace.endSection();
        }
        String name3 = AuthChannelHandler.class.getName();
        if (!shimPluginRegistry.hasPlugin(name3)) {
            String sectionPrefix = "RegisterFlutterPlugin ";
            String pluginName = String.valueOf(AuthChannelHandler.class.getName());
            Trace.beginSection(pluginName.length() != 0 ? sectionPrefix.concat(pluginName) : new String(sectionPrefix));
            // Registration is delegated to a static register method, which receives the registrar
            // for this class name.
            AuthChannelHandler.register(shimPluginRegistry.registrarFor(name3));
            Trace.endSection();
        }
        if (!shimPluginRegistry.hasPlugin(WebLoginHelperPlugin.class.getName())) {
            String sectionPrefix = "RegisterFlutterPlugin ";
            String pluginName = String.valueOf(WebLoginHelperPlugin.class.getName());
            Trace.beginSection(pluginName.length() != 0 ? sectionPrefix.concat(pluginName) : new String(sectionPrefix));
            flutterEngine.getPlugins().add(new WebLoginHelperPlugin());
            Trace.endSection();
        }
        if (!shimPluginRegistry.hasPlugin(WifiPlugin.class.getName())) {
            String sectionPrefix = "RegisterFlutterPlugin ";
            String pluginName = String.valueOf(WifiPlugin.class.getName());
            Trace.beginSection(pluginName.length() != 0 ? sectionPrefix.concat(pluginName) : new String(sectionPrefix));
            flutterEngine.getPlugins().add(new WifiPlugin());
            Trace.endSection();
        }
        if (!shimPluginRegistry.hasPlugin(AadcPlugin.class.getName())) {
            String sectionPrefix = "RegisterFlutterPlugin ";
            String pluginName = String.valueOf(AadcPlugin.class.getName());
            Trace.beginSection(pluginName.length() != 0 ? sectionPrefix.concat(pluginName) : new String(sectionPrefix));
            flutterEngine.getPlugins().add(new AadcPlugin());
            Trace.endSection();
        }
        if (!shimPluginRegistry.hasPlugin(PartyChatConnectionService.class.getName())) {
            String sectionPrefix = "RegisterFlutterPlugin ";
            String pluginName = String.valueOf(PartyChatConnectionService.class.getName());
            Trace.beginSection(pluginName.length() != 0 ? sectionPrefix.concat(pluginName) : new String(sectionPrefix));
            flutterEngine.getPlugins().add(new PartyChatConnectionService());
            Trace.endSection();
        }
        String name4 = WebRtcRpcPlugin.class.getName();
        if (!shimPluginRegistry.hasPlugin(name4)) {
            String sectionPrefix = "RegisterFlutterPlugin ";
            String pluginName = String.valueOf(WebRtcRpcPlugin.class.getName());
            Trace.beginSection(pluginName.length() != 0 ? sectionPrefix.concat(pluginName) : new String(sectionPrefix));
            PluginRegistry.Registrar registrarFor3 = shimPluginRegistry.registrarFor(name4);
            // The constructed instance is not stored; it receives the registrar's context and
            // messenger.
            new WebRtcRpcPlugin(registrarFor3.context(), registrarFor3.messenger());
            Trace.endSection();
        }
        if (!shimPluginRegistry.hasPlugin(AndroidIntentPlugin.class.getName())) {
            String sectionPrefix = "RegisterFlutterPlugin ";
            String pluginName = String.valueOf(AndroidIntentPlugin.class.getName());
            Trace.beginSection(pluginName.length() != 0 ? sectionPrefix.concat(pluginName) : new String(sectionPrefix));
            flutterEngine.getPlugins().add(new AndroidIntentPlugin());
            Trace.endSection();
        }
        if (!shimPluginRegistry.hasPlugin(SystemUiPlugin.class.getName())) {
            String sectionPrefix = "RegisterFlutterPlugin ";
            String pluginName = String.valueOf(SystemUiPlugin.class.getName());
            Trace.beginSection(pluginName.length() != 0 ? sectionPrefix.concat(pluginName) : new String(sectionPrefix));
            flutterEngine.getPlugins().add(new SystemUiPlugin());
            Trace.endSection();
        }
        if (!shimPluginRegistry.hasPlugin(DeviceInfoPlugin.class.getName())) {
            String sectionPrefix = "RegisterFlutterPlugin ";
            String pluginName = String.valueOf(DeviceInfoPlugin.class.getName());
            Trace.beginSection(pluginName.length() != 0 ? sectionPrefix.concat(pluginName) : new String(sectionPrefix));
            flutterEngine.getPlugins().add(new DeviceInfoPlugin());
            Trace.endSection();
        }
        if (!shimPluginRegistry.hasPlugin(FirebaseAnalyticsPlugin.class.getName())) {
            String sectionPrefix = "RegisterFlutterPlugin ";
            String pluginName = String.valueOf(FirebaseAnalyticsPlugin.class.getName());
            Trace.beginSection(pluginName.length() != 0 ? sectionPrefix.concat(pluginName) : new String(sectionPrefix));
            flutterEngine.getPlugins().add(new FirebaseAnalyticsPlugin());
            Trace.endSection();
        }
        if (!shimPluginRegistry.hasPlugin(FlutterFirebaseCorePlugin.class.getName())) {
            String sectionPrefix = "RegisterFlutterPlugin ";
            String pluginName = String.valueOf(FlutterFirebaseCorePlugin.class.getName());
            Trace.beginSection(pluginName.length() != 0 ? sectionPrefix.concat(pluginName) : new String(sectionPrefix));
            flutterEngine.getPlugins().add(new FlutterFirebaseCorePlugin());
            Trace.endSection();
        }
        if (!shimPluginRegistry.hasPlugin(FlutterFirebaseMessagingPlugin.class.getName())) {
            String sectionPrefix = "RegisterFlutterPlugin ";
            String pluginName = String.valueOf(FlutterFirebaseMessagingPlugin.class.getName());
            Trace.beginSection(pluginName.length() != 0 ? sectionPrefix.concat(pluginName) : new String(sectionPrefix));
            flutterEngine.getPlugins().add(new FlutterFirebaseMessagingPlugin());
            Trace.endSection();
        }
        if (!shimPluginRegistry.hasPlugin(PackageInfoPlugin.class.getName())) {
            String sectionPrefix = "RegisterFlutterPlugin ";
            String pluginName = String.valueOf(PackageInfoPlugin.class.getName());
            Trace.beginSection(pluginName.length() != 0 ? sectionPrefix.concat(pluginName) : new String(sectionPrefix));
            flutterEngine.getPlugins().add(new PackageInfoPlugin());
            Trace.endSection();
        }
        if (!shimPluginRegistry.hasPlugin(PathProviderPlugin.class.getName())) {
            String sectionPrefix = "RegisterFlutterPlugin ";
            String pluginName = String.valueOf(PathProviderPlugin.class.getName());
            Trace.beginSection(pluginName.length() != 0 ? sectionPrefix.concat(pluginName) : new String(sectionPrefix));
            flutterEngine.getPlugins().add(new PathProviderPlugin());
            Trace.endSection();
        }
        if (!shimPluginRegistry.hasPlugin(SharePlugin.class.getName())) {
            String sectionPrefix = "RegisterFlutterPlugin ";
            String pluginName = String.valueOf(SharePlugin.class.getName());
            Trace.beginSection(pluginName.length() != 0 ? sectionPrefix.concat(pluginName) : new String(sectionPrefix));
            flutterEngine.getPlugins().add(new SharePlugin());
            Trace.endSection();
        }
        if (!shimPluginRegistry.hasPlugin(SharedPreferencesPlugin.class.getName())) {
            String sectionPrefix = "RegisterFlutterPlugin ";
            String pluginName = String.valueOf(SharedPreferencesPlugin.class.getName());
            Trace.beginSection(pluginName.length() != 0 ? sectionPrefix.concat(pluginName) : new String(sectionPrefix));
            flutterEngine.getPlugins().add(new SharedPreferencesPlugin());
            Trace.endSection();
        }
        if (!shimPluginRegistry.hasPlugin(UrlLauncherPlugin.class.getName())) {
            String sectionPrefix = "RegisterFlutterPlugin ";
            String pluginName = String.valueOf(UrlLauncherPlugin.class.getName());
            Trace.beginSection(pluginName.length() != 0 ? sectionPrefix.concat(pluginName) : new String(sectionPrefix));
            flutterEngine.getPlugins().add(new UrlLauncherPlugin());
            Trace.endSection();
        }
        if (!shimPluginRegistry.hasPlugin(VideoPlayerPlugin.class.getName())) {
            String sectionPrefix = "RegisterFlutterPlugin ";
            String pluginName = String.valueOf(VideoPlayerPlugin.class.getName());
            Trace.beginSection(pluginName.length() != 0 ? sectionPrefix.concat(pluginName) : new String(sectionPrefix));
            flutterEngine.getPlugins().add(new VideoPlayerPlugin());
            Trace.endSection();
        }
        if (!shimPluginRegistry.hasPlugin(WebViewFlutterPlugin.class.getName())) {
            String sectionPrefix = "RegisterFlutterPlugin ";
            String pluginName = String.valueOf(WebViewFlutterPlugin.class.getName());
            Trace.beginSection(pluginName.length() != 0 ? sectionPrefix.concat(pluginName) : new String(sectionPrefix));
            flutterEngine.getPlugins().add(new WebViewFlutterPlugin());
            Trace.endSection();
        }
        if (!shimPluginRegistry.hasPlugin(CrashInfoListener.class.getName())) {
            String sectionPrefix = "RegisterFlutterPlugin ";
            String pluginName = String.valueOf(CrashInfoListener.class.getName());
            Trace.beginSection(pluginName.length() != 0 ? sectionPrefix.concat(pluginName) : new String(sectionPrefix));
            flutterEngine.getPlugins().add(new CrashInfoListener());
            Trace.endSection();
        }
        // Closes the outer section. Every per-plugin beginSection above is matched by its own
        // endSection before this point.
        Trace.endSection();
        // channelHandler is assigned in onCreate. If this ran before onCreate, it would be null
        // and the assignment below would throw.
        PendingMessageHandler pendingMessageHandler = this.channelHandler;
        BinaryMessenger binaryMessenger = flutterEngine.getDartExecutor().getBinaryMessenger();
        // getClass() acts as a null check: it throws NullPointerException if the engine supplies
        // no messenger.
        binaryMessenger.getClass();
        // A new channel is created for each engine passed in and replaces the one held by the
        // shared handler, so only the most recently registered engine's channel stays referenced.
        pendingMessageHandler.channel = new MethodChannel(binaryMessenger, "stadia.google.com/tachyon");
        MethodChannel tachyonChannel = pendingMessageHandler.channel;
        if (tachyonChannel == null) {
            MessageFormatter.throwUninitializedPropertyAccess("channel");
            tachyonChannel = null;
        }
        // The handler is its own call handler, so calls arriving from Dart on this channel reach
        // the same PendingMessageHandler that getPendingMessageHandler returns.
        tachyonChannel.setMethodCallHandler(pendingMessageHandler);
    }

    /**
     * Must run once per process: a second run throws IllegalStateException because
     * FirebaseComponentHolder is already set. It builds the handlers used by registerPlugins and
     * the getters, and an invalid bundled configuration ends in an AssertionError.
     */
    @Override
    public final void onCreate() {
        super.onCreate();
        StartupMetrics instance = StartupMetrics.instance;
        // Timings are recorded only in the primary process, only if the static initializer set a
        // start time, and only once. For example, a start time of 1200 ms with a create time of 0
        // records the create time now; a non-zero create time is left alone.
        boolean primaryProcess = Logger.isPrimaryProcess();
        // Default environment code, used when the configuration maps to 0; see the switch below.
        int environmentNumber = 1;
        Boolean enabled = true;
        if (primaryProcess && instance.appStartTimeMs > 0L && instance.appCreateTimeMs == 0L) {
            instance.appCreateTimeMs = SystemClock.elapsedRealtime();
            instance.timingFlags.createRecorded = true;
            Logger.runOnMainThread(new ProcessingTask(instance, 16));
            registerActivityLifecycleCallbacks(new ActivityTimingCallbacks(instance, this));
        }
        PrimesPlugin.registerEnumLabels(PrimesEntryPoint.class);
        AnalyticsInitializer.initialize(getApplicationContext());
        FirebaseAnalytics.getInstance(getApplicationContext());
        // The holder is a process-wide singleton, and this check stops a second onCreate from
        // replacing it.
        if (FirebaseComponentHolder.instance != null) {
            throw new IllegalStateException("FlutterEngineConfiguration already initialized.");
        }
        // This application is passed as both constructor arguments, as it implements both provider
        // interfaces.
        FirebaseComponentHolder.instance = new FirebaseComponentHolder(this, this);
        // Starts loading the Flutter engine's resources for this application; the call does not
        // wait for loading to finish.
        FlutterInjector.instance().flutterLoader().startInitialization(this);
        getApplicationContext().getClass();

        // Parse the bundled push messaging configuration.
        ItemType itemType = ProtoRegistry.PARSED_CONFIG;
        ThreadsRequest threadsRequest;
        try {
            // The serialized configuration bytes come from the static item in ProtoRegistry. They
            // are read with an empty extension registry, so no extension fields are recognized.
            ByteMessage byteMessage = itemType.bytes;
            ExtensionRegistry extensions = ExtensionRegistry.getEmptyRegistry();
            ProtoLiteBase defaultInstance = ThreadsRequest.DEFAULT_INSTANCE;
            CodedInputReader input = byteMessage.newCodedInput();
            // The parse target is the object returned by the default instance's dynamicMethod(4).
            // The schema merges the input into it and then makes it immutable.
            ProtoLiteBase protoLiteBase = (ProtoLiteBase) defaultInstance.dynamicMethod(4);
            try {
                MessageSchema schema = SchemaRegistry.INSTANCE.schemaFor(protoLiteBase);
                schema.mergeFrom(protoLiteBase, ReaderFactory.wrap(input), extensions);
                schema.makeImmutable(protoLiteBase);
            } catch (InvalidProtocolBufferException e) {
                // Parse failures are normalised to InvalidProtocolBufferException. That includes failures
                // arriving as IOException, or as a RuntimeException whose cause is one. Other
                // runtime exceptions pass through unchanged.
                throw e.wasThrownFromInputStream ? new InvalidProtocolBufferException(e) : e;
            } catch (IOException e2) {
                if (e2.getCause() instanceof InvalidProtocolBufferException) {
                    throw (InvalidProtocolBufferException) e2.getCause();
                }
                throw new InvalidProtocolBufferException(e2);
            } catch (RuntimeException e3) {
                if (e3.getCause() instanceof InvalidProtocolBufferException) {
                    throw (InvalidProtocolBufferException) e3.getCause();
                }
                throw e3;
            }
            input.checkLastTagWas(0);
            ProtoLiteBase.markImmutable(protoLiteBase);
            threadsRequest = (ThreadsRequest) protoLiteBase;
        } catch (InvalidProtocolBufferException e4) {
            // Any InvalidProtocolBufferException from the parse steps above becomes an
            // AssertionError, so a malformed bundled configuration stops onCreate.
            throw new AssertionError("Invalid client configuration!");
        }

        // Resource identifiers used as the notification icon and colour resources in the options
        // below.
        Integer iconResId = 2131231118;
        Integer colorResId = 2131100249;
        String activityClassName = MobileActivity.class.getName();
        // Two NotificationHelper instances are built: this one from the application, used for
        // channel creation, and a second one from the shared preferences.
        NotificationHelper notificationHelper = new NotificationHelper(this);
        // The preferences file is named after getApplicationInfo().name and opened with mode 0,
        // which is MODE_PRIVATE. Both the PreferenceStore and the second helper use it.
        SharedPreferences sharedPreferences = getSharedPreferences(getApplicationInfo().name, 0);
        PreferenceStore preferenceStore = new PreferenceStore(sharedPreferences);
        NotificationHelper preferencesHelper = new NotificationHelper(sharedPreferences);
        InputState inputState = new InputState(this);
        // Later passed as the event handler, click-intent provider and thread interceptor, and
        // stored as chimeComponent.
        PushMessagingHandler pushMessagingHandler = new PushMessagingHandler(this, preferenceStore, preferencesHelper, inputState, activityClassName, null, null, null);

        // Every Boolean option shares the one TRUE value. These fields must be non-null for the
        // required-properties check below.
        OptionsBean optionsBean = new OptionsBean();
        optionsBean.soundEnabled = enabled;
        optionsBean.vibrationEnabled = enabled;
        optionsBean.lightsEnabled = enabled;
        optionsBean.displayRecipientAccountName = enabled;
        optionsBean.systemTrayActivityClassName = "com.google.android.libraries.notifications.entrypoints.systemtray.SystemTrayActivity";
        optionsBean.systemTrayReceiverClassName = "com.google.android.libraries.notifications.entrypoints.systemtray.SystemTrayBroadcastReceiver";
        // restartBehavior counts as unset when it is 0, so any value given here must be non-zero.
        optionsBean.restartBehavior = 2;
        optionsBean.defaultGroupThreshold = 1;
        optionsBean.shouldFilterOldThreads = false;
        optionsBean.appNameResId = getApplicationInfo().labelRes;
        optionsBean.colorResId = colorResId;
        optionsBean.iconResId = iconResId;

        // A configuration without channelConfig falls back to the shared default message.
        ThreadsMessage threadsMessage = threadsRequest.channelConfig;
        if (threadsMessage == null) {
            threadsMessage = ThreadsMessage.DEFAULT_INSTANCE;
        }
        // Chooses the notification channel id. It is empty when the device has no notification
        // channels, and the created default channel when the config lists none. Otherwise it is
        // the configured default id if a listed channel has that id, or else the first listed
        // channel's id.
        boolean supportsChannels = NotificationHelper.supportsChannels();
        String channelId = "DefaultNotificationChannelId";
        if (!supportsChannels) {
            channelId = "";
        } else if (threadsMessage.members.size() == 0) {
            String string = getString(getApplicationContext().getApplicationInfo().labelRes);
            // Importance 4 is NotificationManager.IMPORTANCE_HIGH, and the channel name is the app
            // label. Creating a channel whose id already exists does not add a duplicate.
            NotificationChannel notificationChannel = new NotificationChannel("DefaultNotificationChannelId", string, 4);
            ((NotificationManager) notificationHelper.notificationManager).createNotificationChannel(notificationChannel);
        } else {
            // createChannels receives the whole message; the default id is then chosen from its
            // members.
            notificationHelper.createChannels(threadsMessage);
            boolean defaultChannelFound = false;
            // Bit 0 of presenceBits gates the search. When that bit is clear, the default counts
            // as not found, so a warning is logged and the first member is used.
            if ((threadsMessage.presenceBits & 1) != 0) {
                Iterable channels = threadsMessage.members;
                ThreadsHolder channelMatcher = new ThreadsHolder(threadsMessage);
                Iterator iterator = channels.iterator();
                iterator.getClass();
                OptionalValue defaultChannel;
                // Look for the channel whose id equals the configured default channel id.
                while (true) {
                    // Example: with members a and b and a default id of b, the result is b; a
                    // default id of c logs the warning and gives a.
                    if (!iterator.hasNext()) {
                        defaultChannel = AbsentValue.INSTANCE;
                        break;
                    }
                    Object next = iterator.next();
                    ThreadsMessage matcherConfig = channelMatcher.threads;
                    ThreadMember channel = (ThreadMember) next;
                    if (matcherConfig.defaultChannelId.equals(channel.id)) {
                        defaultChannel = OptionalValue.of(next);
                        break;
                    }
                }
                defaultChannelFound = defaultChannel.isPresent();
            }
            if (defaultChannelFound) {
                channelId = threadsMessage.defaultChannelId;
            } else {
                String configuredId = String.valueOf(threadsMessage.defaultChannelId);
                Log.w("flutter.pushmessaging",
                        configuredId.length() != 0 ? "Found no channel configuration for default channel id ".concat(configuredId)
                        : new String("Found no channel configuration for default channel id "));
                // members is non-empty in this branch, so index 0 exists.
                channelId = threadsMessage.members.get(0).id;
            }
        }
        optionsBean.notificationChannelId = channelId;

        // Builder for ChimeConfig; every field it needs is set here and checked before the config
        // is built.
        ChimeConfigBuilder channels = new ChimeConfigBuilder((byte[]) null);
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        // The device name is the manufacturer and the model separated by one space.
        channels.deviceName = manufacturer + " " + model;
        Long stalenessTimeMs = ChimeDefaults.REGISTRATION_STALENESS_TIME_MS;
        // Required values are null-checked as they are copied into the builder, so a missing value
        // fails with a NullPointerException that names it.
        if (stalenessTimeMs == null) {
            throw new NullPointerException("Null registrationStalenessTimeMs");
        }
        channels.registrationStalenessTimeMs = stalenessTimeMs;
        channels.scheduledTaskServiceClassName = "com.google.android.libraries.notifications.entrypoints.scheduled.ScheduledTaskService";
        channels.forceLogging = false;
        channels.disableChimeEntrypoints = false;
        channels.useDefaultFirebaseApp = false;
        String gcmSenderProjectId = threadsRequest.gcmSenderProjectId;
        if (gcmSenderProjectId == null) {
            throw new NullPointerException("Null gcmSenderProjectId");
        }
        channels.gcmSenderProjectId = gcmSenderProjectId;
        String clientId = threadsRequest.clientId;
        if (clientId == null) {
            throw new NullPointerException("Null clientId");
        }
        channels.clientId = clientId;
        // The mapped value replaces the default of 1 only when it is non-zero, and it is
        // decremented before the switch. A mapped 3 becomes 2 and selects AUTOPUSH. A mapped 0
        // leaves 1, which becomes 0, falls to default, logs the unknown-environment warning and
        // selects PRODUCTION.
        int mappedEnvironment = ChimeEnvironmentMapper.toValue(threadsRequest.environment);
        if (mappedEnvironment != 0) {
            environmentNumber = mappedEnvironment;
        }
        ChimeEnvironment environment;
        switch (--environmentNumber) {
            case 1:
                environment = ChimeEnvironment.PRODUCTION;
                break;
            case 2:
                environment = ChimeEnvironment.AUTOPUSH;
                break;
            case 3:
                environment = ChimeEnvironment.STAGING;
                break;
            case 4:
                environment = ChimeEnvironment.AUTOPUSH_PRODDATA;
                break;
            default:
                Log.w("flutter.pushmessaging", "Unknown chime environment specified. Using production.");
                environment = ChimeEnvironment.PRODUCTION;
                break;
        }
        if (environment == null) {
            throw new NullPointerException("Null environment");
        }
        channels.environment = environment;
        channels.jobSchedulerAllowedIDsRange = 111000000;

        // If any listed option is missing, each missing name is appended with a leading space and
        // one IllegalStateException reports all of them, for example "Missing required properties:
        // soundEnabled restartBehavior". With the values set above, none is missing.
        if (optionsBean.iconResId == null || optionsBean.appNameResId == null || optionsBean.soundEnabled == null
                || optionsBean.vibrationEnabled == null || optionsBean.lightsEnabled == null
                || optionsBean.displayRecipientAccountName == null || optionsBean.restartBehavior == 0
                || optionsBean.defaultGroupThreshold == null || optionsBean.shouldFilterOldThreads == null) {
            StringBuilder builder = new StringBuilder();
            if (optionsBean.iconResId == null) {
                builder.append(" iconResourceId");
            }
            if (optionsBean.appNameResId == null) {
                builder.append(" appNameResourceId");
            }
            if (optionsBean.soundEnabled == null) {
                builder.append(" soundEnabled");
            }
            if (optionsBean.vibrationEnabled == null) {
                builder.append(" vibrationEnabled");
            }
            if (optionsBean.lightsEnabled == null) {
                builder.append(" lightsEnabled");
            }
            if (optionsBean.displayRecipientAccountName == null) {
                builder.append(" displayRecipientAccountName");
            }
            if (optionsBean.restartBehavior == 0) {
                builder.append(" restartBehavior");
            }
            if (optionsBean.defaultGroupThreshold == null) {
                builder.append(" defaultGroupThreshold");
            }
            if (optionsBean.shouldFilterOldThreads == null) {
                builder.append(" shouldFilterOldThreads");
            }
            throw new IllegalStateException("Missing required properties:".concat(builder.toString()));
        }
        optionsBean.soundEnabled.booleanValue();
        optionsBean.vibrationEnabled.booleanValue();
        optionsBean.lightsEnabled.booleanValue();
        optionsBean.displayRecipientAccountName.booleanValue();
        optionsBean.defaultGroupThreshold.intValue();
        optionsBean.shouldFilterOldThreads.booleanValue();
        // The options object is built from the icon, app-name and colour resources, the two
        // system-tray class names, the chosen channel id and the restart behavior.
        channels.notificationOptions = new ChimeNotificationOptions(optionsBean.iconResId, optionsBean.appNameResId,
                optionsBean.colorResId, optionsBean.systemTrayActivityClassName, optionsBean.systemTrayReceiverClassName,
                optionsBean.notificationChannelId, optionsBean.restartBehavior);
        // Event types from the configuration are mapped one element at a time through
        // ConverterFunction.nullableMapping into a list.
        channels.eventTypes = ImmutableLists.transform(threadsRequest.eventTypes, ConverterFunction.nullableMapping);

        // Same missing-names check for the config builder; every field it lists was assigned
        // above.
        if (channels.clientId == null || channels.gcmSenderProjectId == null || channels.environment == null
                || channels.deviceName == null || channels.registrationStalenessTimeMs == null
                || channels.jobSchedulerAllowedIDsRange == null || channels.forceLogging == null
                || channels.disableChimeEntrypoints == null || channels.useDefaultFirebaseApp == null) {
            StringBuilder builder = new StringBuilder();
            if (channels.clientId == null) {
                builder.append(" clientId");
            }
            if (channels.gcmSenderProjectId == null) {
                builder.append(" gcmSenderProjectId");
            }
            if (channels.environment == null) {
                builder.append(" environment");
            }
            if (channels.deviceName == null) {
                builder.append(" deviceName");
            }
            if (channels.registrationStalenessTimeMs == null) {
                builder.append(" registrationStalenessTimeMs");
            }
            if (channels.jobSchedulerAllowedIDsRange == null) {
                builder.append(" jobSchedulerAllowedIDsRange");
            }
            if (channels.forceLogging == null) {
                builder.append(" forceLogging");
            }
            if (channels.disableChimeEntrypoints == null) {
                builder.append(" disableChimeEntrypoints");
            }
            if (channels.useDefaultFirebaseApp == null) {
                builder.append(" useDefaultFirebaseApp");
            }
            throw new IllegalStateException("Missing required properties:".concat(builder.toString()));
        }
        channels.forceLogging.booleanValue();
        channels.disableChimeEntrypoints.booleanValue();
        channels.useDefaultFirebaseApp.booleanValue();
        // ChimeConfig also takes the event types and the scheduled-task service class name, which
        // the check above does not cover.
        ChimeConfig chimeConfig = new ChimeConfig(channels.clientId, (List) channels.eventTypes,
                channels.gcmSenderProjectId, channels.environment,
                channels.notificationOptions, channels.deviceName,
                channels.registrationStalenessTimeMs, channels.scheduledTaskServiceClassName,
                channels.jobSchedulerAllowedIDsRange);

        // The push-messaging handler fills the event, click-intent and thread-interceptor roles.
        // Only context and chimeConfig are checked as required.
        ImageBuilder imageBuilder = new ImageBuilder();
        imageBuilder.context = this;
        imageBuilder.chimeConfig = chimeConfig;
        imageBuilder.notificationEventHandler = pushMessagingHandler;
        imageBuilder.notificationClickIntentProvider = pushMessagingHandler;
        imageBuilder.threadInterceptor = pushMessagingHandler;
        imageBuilder.preferences = preferenceStore;
        if (imageBuilder.context == null || imageBuilder.chimeConfig == null) {
            StringBuilder builder = new StringBuilder();
            if (imageBuilder.context == null) {
                builder.append(" context");
            }
            if (imageBuilder.chimeConfig == null) {
                builder.append(" chimeConfig");
            }
            throw new IllegalStateException("Missing required properties:".concat(builder.toString()));
        }
        // Hands the assembled parameters to ResultCodeResolver.initialize; the last argument is
        // null.
        ResultCodeResolver.initialize(new ChimeParams((Context) imageBuilder.context,
                (ChimeConfig) imageBuilder.chimeConfig, (PreferenceStore) imageBuilder.preferences,
                (NotificationEventHandler) imageBuilder.notificationEventHandler,
                (NotificationClickIntentProvider) imageBuilder.notificationClickIntentProvider,
                (ThreadInterceptor) imageBuilder.threadInterceptor, null));
        // Both fields are assigned only after the push setup has succeeded, so a failure above
        // leaves them null.
        this.chimeComponent = pushMessagingHandler;
        this.channelHandler = new PendingMessageHandler();

        // The flags file name and two false options are set and checked like the other builders,
        // but only the flags file name is passed to PrimesConfig.
        PrimesConfigBuilder primesConfigBuilder = new PrimesConfigBuilder((short[]) null);
        primesConfigBuilder.enableUrlAutoSanitization = false;
        primesConfigBuilder.enableStartupTimestampLogger = false;
        primesConfigBuilder.flagsFileName = "YETI_ANDROID_PRIMES";
        if (primesConfigBuilder.enableUrlAutoSanitization == null || primesConfigBuilder.enableStartupTimestampLogger == null) {
            StringBuilder builder = new StringBuilder();
            if (primesConfigBuilder.enableUrlAutoSanitization == null) {
                builder.append(" enableUrlAutoSanitization");
            }
            if (primesConfigBuilder.enableStartupTimestampLogger == null) {
                builder.append(" enableStartupTimestampLogger");
            }
            throw new IllegalStateException("Missing required properties:".concat(builder.toString()));
        }
        primesConfigBuilder.enableUrlAutoSanitization.booleanValue();
        primesConfigBuilder.enableStartupTimestampLogger.booleanValue();
        // PrimesPlugin is initialized last, after the push setup, and receives this application
        // along with the config.
        PrimesPlugin.initialize(new PrimesConfig(primesConfigBuilder.flagsFileName), this);
    }

    /**
     * Returns null if onCreate has not run or failed before assigning the field.
     */
    @Override
    public final PushMessagingHandler getHandler() {
        return this.chimeComponent;
    }

    /**
     * Same instance that registerPlugins binds to each engine's channel; it is null before
     * onCreate assigns it.
     */
    @Override
    public final PendingMessageHandler getPendingMessageHandler() {
        return this.channelHandler;
    }
}

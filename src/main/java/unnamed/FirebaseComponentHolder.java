/*
 * A general two-slot holder. Each constructor fills the untyped store and owner fields with its
 * own pair of objects, and each instance method casts them back to the types that its matching
 * constructor stored. The uses include a messenger binder wrapper, a cross-process file lock,
 * per-key caches of in-flight token tasks, a persisted installation JSON file, an SQL text builder
 * with bind arguments, a reflective package-stats call, a cached Flutter engine and a dynamic-link
 * fetch. Calling a method on an instance built by a non-matching constructor fails on a cast, so
 * the constructor chosen fixes which methods may be used.
 */
package unnamed;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.IPackageStatsObserver;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Messenger;
import android.os.RemoteException;
import android.util.ArrayMap;
import android.util.Log;
import android.util.Pair;
import android.view.PointerIcon;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;
import com.google.chrome.cloudcast.client.mobile.android.streaming.GameView;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.FirebaseMessaging;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.FlutterEngineCache;
import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.EventChannel.EventSink;
import io.flutter.plugin.common.MethodChannel;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.lang.reflect.Method;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.nio.channels.OverlappingFileLockException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.Executor;

import org.json.JSONException;
import org.json.JSONObject;

public final class FirebaseComponentHolder
{
    /**
     * Read by requireInstance and isInitialized; nothing in this class assigns it.
     */
    public static FirebaseComponentHolder instance ;
    /**
     * What store and owner hold depends entirely on which constructor built the instance; each
     * method below assumes one specific pairing.
     */
    public Object store ;
    public Object owner ;

    /**
     * Sorts a messenger binder by its interface descriptor. A platform IMessenger goes into owner
     * as a Messenger with store null. The compat descriptor goes into store as a
     * MessengerCompatProxy with owner null. Any other descriptor is logged and rejected with
     * RemoteException, so an instance that is built always has exactly one of the two fields set.
     */
    public FirebaseComponentHolder (IBinder binder) throws RemoteException
    {
        String interfaceDescriptor = binder.getInterfaceDescriptor () ;
        if ("android.os.IMessenger".equals (interfaceDescriptor))
        {
            this.owner = new Messenger (binder) ;
            this.store = null ;
            return ;
        }
        if (!"com.google.android.gms.iid.IMessengerCompat".equals (interfaceDescriptor))
        {
            // String.valueOf turns a null descriptor into the text "null", so the length check and
            // the log message never run on null.
            String descriptor = String.valueOf (interfaceDescriptor) ;
            Log.w ("MessengerIpcClient", descriptor.length () != 0 ? "Invalid interface descriptor: ".concat (descriptor) : new String ("Invalid interface descriptor: ")) ;
            throw new RemoteException () ;
        }
        this.store = new MessengerCompatProxy (binder) ;
        this.owner = null ;
    }

    public FirebaseComponentHolder (ServiceHandle handle, String name)
    {
        this.store = handle ;
        this.owner = name ;
    }

    /**
     * Resolves the holder registered as a component of the default app; both this and forApp are
     * synchronized on the class.
     */
    public static synchronized FirebaseComponentHolder getDefault ()
    {
        return forApp (AnalyticsInitializer.getInstance ()) ;
    }

    public static synchronized FirebaseComponentHolder forApp (AnalyticsInitializer app)
    {
        return app.get (FirebaseComponentHolder.class) ;
    }

    /**
     * Two synchronized maps with weak keys. cancelPending reads owner as pending results and store
     * as task sources, each mapped to a Boolean flag.
     */
    public FirebaseComponentHolder (byte[] dummy1, char[] dummy2)
    {
        this.owner = Collections.synchronizedMap (new WeakHashMap<> ()) ;
        this.store = Collections.synchronizedMap (new WeakHashMap<> ()) ;
    }

    /**
     * Takes an exclusive lock on "generatefid.lock" in the app's files directory, blocking until
     * it is free. It returns a holder that owns both the channel and the lock, and releaseLock
     * must be called later to free them. On an IO error, an Error or an overlapping lock within
     * this process, anything already opened is cleaned up and null is returned, so callers must
     * handle null.
     */
    public static FirebaseComponentHolder createWithFileLock (Context context)
    {
        FileChannel channel = null ;
        FileLock lock = null ;
        try
        {
            File lockFile = new File (context.getFilesDir (), "generatefid.lock") ;
            // open a channel and acquire the lock.
            channel = new RandomAccessFile (lockFile, "rw").getChannel () ;
            lock = channel.lock () ;
            return new FirebaseComponentHolder (channel, lock) ;
        }
        catch (IOException | Error | OverlappingFileLockException e)
        {
            Log.e ("CrossProcessLock", "encountered error while creating and acquiring the lock, ignoring", e) ;
        }
        // Reached only after a failure. The lock is released before the channel is closed, and
        // each step ignores its own IO error so the other still runs.
        if (lock != null)
        {
            try
            {
                lock.release () ;
            }
            catch (IOException ignore) {}
        }
        if (channel != null)
        {
            try
            {
                channel.close () ;
            }
            catch (IOException ignore) {}
        }
        return null ;
    }

    private FirebaseComponentHolder (FileChannel channel, FileLock lock)
    {
        this.store = channel ;
        this.owner = lock ;
    }

    public static FirebaseComponentHolder requireInstance ()
    {
        FirebaseComponentHolder holder = instance ;
        if (holder == null)
        {
            throw (new IllegalStateException ("FlutterEngineConfiguration should be initialized.")) ;
        }
        return holder ;
    }

    /**
     * Builds the SQL-builder form through the private two-array constructor: owner is a
     * StringBuilder for the text and store is a list of bind strings, used by appendSqlText,
     * appendSql and toQuery.
     */
    public static final FirebaseComponentHolder newDefault ()
    {
        return new FirebaseComponentHolder ((byte []) null, (byte []) null) ;
    }

    public static boolean isInitialized ()
    {
        return instance != null ;
    }

    /**
     * Stores a map from identifier to PointerIcon, seeded with one icon loaded from an app
     * resource under key 0. getPointerIcon reads this map, and clearPointerIcons keeps that seed
     * entry.
     */
    public FirebaseComponentHolder (Context applicationContext, byte [] dummy)
    {
        this.owner = applicationContext ;
        ComponentEntry[] fakeCursorData = new ComponentEntry [1] ;
        // The key must be a Long, because getPointerIcon boxes its long argument to Long; an
        // Integer 0 would never match that lookup.
        Long key = 0L ;
        fakeCursorData [0] = ComponentEntries.of (key, PointerIcon.load (applicationContext.getResources (), 2132148232)) ;
        Map<Object, Object> map = new HashMap<Object, Object> (CollectionsCompat.capacityFor (1)) ;
        CollectionsCompat.putAll (map, fakeCursorData) ;
        this.store = map ;
    }

    public synchronized PointerIcon getPointerIcon (long identifier)
    {
        // The long argument is boxed to Long to match the stored keys; an unknown identifier
        // returns null.
        return (PointerIcon) ((Map) this.store).get (identifier) ;
    }

    /**
     * Drops every icon except the one under key 0, which is read before the clear and put back
     * afterwards; if it was already absent, nothing is restored.
     */
    public synchronized void clearPointerIcons ()
    {
        Long key = 0L ;
        PointerIcon pointerIcon = (PointerIcon) ((Map) this.store).get (key) ;
        ((Map) this.store).clear () ;
        if (pointerIcon != null)
        {
            ((Map) this.store).put (key, pointerIcon) ;
        }
    }


    /**
     * Two HashSets; deregisterTouches reads store as a collection of Integer pointer ids.
     */
    public FirebaseComponentHolder (byte [] dummy)
    {
        this.owner = new HashSet<> () ;
        this.store = new HashSet<> () ;
    }


    /**
     * Every stored element must be an Integer, unboxed to an int pointer id, and the listener must
     * actually be a GameView, or the casts fail partway through the loop.
     */
    public synchronized void deregisterTouches (ConnectionListener callback)
    {
        Iterator iterator = EnumSetFactory.copyOf ((Collection) this.store).unmodifiableIterator () ;
        while (iterator.hasNext ())
        {
            int pointerId = (Integer) iterator.next () ;
            ((GameView) callback).nativeDeregisterTouch (pointerId) ;
        }
    }


    /**
     * A map cache in store, filled by the ValueLoader in owner through getCached.
     */
    public FirebaseComponentHolder (ValueLoader loader)
    {
        this.store = new HashMap<> () ;
        this.owner = loader ;
    }

    /**
     * Memoizes loader results per app name, and synchronization keeps concurrent callers from
     * loading the same name at once. A null result is stored too, but get then returns null again,
     * so the loader runs again on the next call for that name.
     */
    public synchronized Object getCached (String appName)
    {
        Object result = ((Map) this.store).get (appName) ;
        if (result == null)
        {
            result = ((ValueLoader) this.owner).load (appName) ;
            ((Map<String, Object>) this.store).put (appName, result) ;
        }
        return result ;
    }


    public FirebaseComponentHolder (Context context, ImageFetcher fetcher)
    {
        this.owner = context ;
        this.store = fetcher ;
    }


    public FirebaseComponentHolder (Context context, Storage engine)
    {
        this.owner = context ;
        this.store = engine ;
    }

    public FirebaseComponentHolder (Context context)
    {
        this.store = new MemoryStore () ;
        this.owner = context ;
    }

    public FirebaseComponentHolder (Context context, ComponentProvider provider)
    {
        this.owner = context ;
        this.store = provider ;
    }

    /**
     * Starts the remote fetch through the client in store, passing the intent's data string (null
     * when the intent has none). It then checks the intent for a parcelled DynamicLinkData extra.
     * When that extra is present, it is returned as an already-completed task and the remote task
     * is not returned. owner must be the analytics provider given to the constructor that takes a
     * client, an initializer and a provider.
     */
    public ListenableTask<DynamicLinkData> getDynamicLink (Intent intent)
    {
        Object objects = this.store ;
        Intent intent2 = intent ;
        DynamicLinkFetchOperation operation = new DynamicLinkFetchOperation ((InstanceProvider<AnalyticsLogger>) this.owner, intent.getDataString ()) ;
        ListenableTask dynamicLink = ((CastApiClient) objects).doRead (operation) ;
        DynamicLinkData extra_data = ParcelWriter.deserializeFromIntentExtra (intent2, "com.google.firebase.dynamiclinks.DYNAMIC_LINK_DATA", DynamicLinkData.CREATOR) ;
        DynamicLinkData pendingDynamicLink = null ;
        if (extra_data != null) 
        {
            pendingDynamicLink = extra_data ;
        }
        if (pendingDynamicLink != null) 
        {
            return TaskUtils.forResult (pendingDynamicLink) ;
        }
        return dynamicLink ;
    }


    /**
     * An ArrayMap cache of tasks plus the executor that getToken and getMessagingToken use for
     * their final continuation.
     */
    public FirebaseComponentHolder (Executor executor)
    {
        this.store = new ArrayMap<> () ;
        this.owner = executor ;
    }

    public FirebaseComponentHolder (Executor executor, byte [] dummy)
    {
        this.store = new ArrayMap<> () ;
        this.owner = executor ;
    }

    /**
     * Valid only on the Intent-built instance, whose store is a TaskCompletionSource; resetResult
     * completes this task with a null result.
     */
    public final ListenableTask<Void> getTask ()
    {
        return (ListenableTask<Void>) ((TaskCompletionSource) this.store).task ;
    }

    public FirebaseComponentHolder ()
    {
    }

    /**
     * cancelCallbacks removes owner from the handler as a Runnable, so the Unregistrar passed here
     * must also implement Runnable or that cast fails.
     */
    public FirebaseComponentHolder (Handler handler, Unregistrar unregistrar)
    {
        this.store = handler ;
        this.owner = unregistrar ;
    }

    public void cancelCallbacks ()
    {
        ((Handler) this.store).removeCallbacks ((Runnable) this.owner) ;
    }

    public void unregister ()
    {
        ((Unregistrar) this.owner).unregister () ;
    }

    /**
     * Pairs a fresh, uncompleted task source with the intent; getTask exposes the task and
     * resetResult completes it.
     */
    public FirebaseComponentHolder (Intent intent)
    {
        this.store = new TaskCompletionSource<Void> () ;
        this.owner = intent ;
    }


    /**
     * Points owner at "PersistedInstallation.<key>.json" in the app's files directory and keeps
     * the app in store, which writePersistedInstallation needs to find the temp-file directory.
     * The initial builder capacity of 27 covers the fixed 22-character prefix plus the 5-character
     * ".json" suffix, with the key length added.
     */
    public FirebaseComponentHolder (AnalyticsInitializer app)
    {
        File documentsFolder = app.getApplicationContext ().getFilesDir () ;
        String appIdentifier = app.getPersistenceKey () ;
        String filename = new StringBuilder (27 + appIdentifier.length ()).append ("PersistedInstallation.").append (appIdentifier).append (".json").toString () ;
        this.owner = new File (documentsFolder, filename) ;
        this.store = app ;
    }

    /**
     * Reads the whole file into memory in 16384-byte chunks, parses it as JSON and copies each
     * field into the builder. A missing file or malformed JSON gives an empty object, so every
     * field takes its default: null strings, zero times and status 0.
     */
    public PersistedInstallation readPersistedInstallation ()
    {
        JSONObject json ;
        ByteArrayOutputStream jsonStringBuilder = new ByteArrayOutputStream () ;
        byte [] buffer = new byte [16384] ;
        
        try
        {
            FileInputStream inputStream = new FileInputStream ((File) this.owner) ;
            try
            {
                while (true)
                {
                    int read = inputStream.read (buffer, 0, 16384) ;
                    if (read < 0)
                    {
                        break ;
                    }
                    jsonStringBuilder.write (buffer, 0, read);
                }
                json = new JSONObject (jsonStringBuilder.toString ()) ;
            }
            catch (Throwable th)
            {
                try
                {
                    inputStream.close () ;
                }
                catch (Throwable ignore)
                {
                }
                // The stream is closed on any failure, then the error is rethrown, so JSON and IO
                // errors reach the outer handler that substitutes an empty object, while other
                // throwables propagate to the caller.
                throw th ;
            }
            inputStream.close () ;
        }
        catch (JSONException | IOException ex)
        {
            json = new JSONObject () ;
        }

        String firebaseInstallationId = json.optString ("Fid", null) ;
        int registrationStatus =  json.optInt ("Status", 0) ;
        String authToken = json.optString ("AuthToken", null) ;
        String refreshToken = json.optString ("RefreshToken", null) ;
        long tokenCreationEpochInSecs = json.optLong ("TokenCreationEpochInSecs", 0) ;
        long expiresInSecs = json.optLong ("ExpiresInSecs", 0) ;
        String firebaseInstallationServiceError = json.optString ("FisError", null) ;
        PersistedInstallation.Builder installation = PersistedInstallation.builder () ;
        installation.fid = firebaseInstallationId ;
        // The file holds a zero-based status index and the table turns it back into the one-based
        // value. For example, a stored 2 becomes 3, and a missing Status reads as 0 and becomes 1.
        installation.setRegistrationStatus (new int [] {1, 2, 3, 4, 5} [registrationStatus]) ;
        installation.authToken = authToken ;
        installation.refreshToken = refreshToken ;
        installation.setTokenCreationEpochInSecs (tokenCreationEpochInSecs) ;
        installation.setExpiresInSecs (expiresInSecs) ;
        installation.fisError = firebaseInstallationServiceError ;
        return installation.build () ;
    }

    /**
     * Serializes the installation as JSON into a temp file and then renames it onto the target, so
     * the target is replaced in one rename step rather than written in place. JSON and IO
     * failures, including a failed rename, are caught, and the method returns normally.
     */
    public void writePersistedInstallation (PersistedInstallation installation)
    {
        try
        {
            JSONObject json = new JSONObject () ;
            json.put ("Fid", installation.fid) ;
            int status = installation.status ;
            // a zero status stands for a missing value
            if (status == 0)
            {
                // NullPointerException is not among the caught exceptions, so a zero status
                // reaches the caller instead of being ignored.
                throw new NullPointerException () ;
            }
            // Written minus one, so status 3 is stored as 2; readPersistedInstallation adds the
            // one back through its table, and the two must change together.
            json.put ("Status", status - 1) ;
            json.put ("AuthToken", installation.authToken) ;
            json.put ("RefreshToken", installation.refreshToken) ;
            json.put ("TokenCreationEpochInSecs", installation.tokenCreationEpochInSecs) ;
            json.put ("ExpiresInSecs", installation.expiresInSecs) ;
            json.put ("FisError", installation.fisError) ;

            // The temp file is created in the same files directory as the target, so renameTo
            // stays within one directory.
            File tmpFile = File.createTempFile ("PersistedInstallation", "tmp", ((AnalyticsInitializer) this.store).getApplicationContext ().getFilesDir ()) ;
            FileOutputStream out = new FileOutputStream (tmpFile) ;
            try
            {
                out.write (json.toString ().getBytes ("UTF-8")) ;
            }
            finally
            {
                out.close () ;
            }

            if (!tmpFile.renameTo ((File) this.owner))
            {
                throw new IOException ("unable to rename the tmpfile to PersistedInstallation") ;
            }
        }
        catch (JSONException | IOException e)
        {}
    }

    /**
     * Shares one in-flight task per (subtype, key) pair. A cached task for the pair is returned as
     * is; otherwise a new chain is started and stored under the pair, and the synchronized method
     * makes the check and the put one step. The chain runs the token RPC, adapts the reply on the
     * instance's executor, attaches a TokenHandler on success, and ends with a TaskContinuation on
     * the owner executor that receives this holder and the pair.
     */
    public synchronized ListenableTask<TokenResult> getToken (String subtype, String keyForStorage, TokenRequest request)
    {
        Pair<String, String> pair = new Pair<String, String> (subtype, keyForStorage) ;
        ListenableTask<TokenResult> key = (ListenableTask<TokenResult>) ((Map) this.store).get (pair) ;
        if (key != null)
        {
            return key ;
        }

        FirebaseInstanceId instanceId = (FirebaseInstanceId) request.instanceId ;
        String appId = (String) request.appId ;
        String senderId = (String) request.senderId ;
        String subtype2 = (String) request.subtype ;
        StoredToken scope = (StoredToken) request.scope ;

        ListenableTask fetchToken = InstanceIdRpc.extractResponse (instanceId.instanceIdRpc.getToken (appId, senderId, subtype2, new Bundle ())) ;

        ListenableTask tokenTask = fetchToken.onSuccessTask (instanceId.executor, new TaskAdapter (instanceId, senderId, subtype2, 1)) ;
        tokenTask.addOnSuccessListener (ExecutorHolder.directExecutor, new TokenHandler (instanceId, scope, 0)) ;
        key = tokenTask.continueWithTask ((Executor) this.owner, new TaskContinuation (this, pair, 0, null)) ;

        ((Map) this.store).put (pair, key ) ;
        return key ;
    }

    /**
     * store must be the intent provider and owner the Context, as set by the constructor that
     * takes a context and a ParcelableIntentProvider.
     */
    public final ListenableTask<PendingIntent> getPendingIntent (String accountName, AgeVerificationParams params)
    {
        return ((ParcelableIntentProvider) this.store).createPendingIntent ((Context) this.owner, accountName, params) ;
    }

    /**
     * On a thread other than the main thread, this posts a FidRunnable to the main looper and
     * returns at once, so the engine may not exist yet when it returns. Only on the main thread
     * does it call initEngine directly.
     */
    public final void initEngineSafely ()
    {
        if (Looper.myLooper () != Looper.getMainLooper ())
        {
            new Handler (Looper.getMainLooper ()).post (new FidRunnable (this, 7, null)) ;
            return ;
        }
        initEngine () ;
    }

    /**
     * Creates at most one engine under the key "SingleIsolateEngine". The engine is built from the
     * Context in owner, starts the default Dart entrypoint, and has its plugins registered through
     * the provider in store before it is put in the cache. Later calls find the key and do
     * nothing.
     */
    public final synchronized void initEngine ()
    {
        FlutterEngineCache instance = FlutterEngineCache.getInstance () ;
        if (instance.contains ("SingleIsolateEngine") == false) 
        {
            FlutterEngine dartExecutor = new FlutterEngine ((Context) this.owner, null, false) ;
            dartExecutor.getDartExecutor ().executeDartEntrypoint (DartExecutor.DartEntrypoint.createDefault ()) ;
            ((ComponentProvider) this.store).registerPlugins (dartExecutor) ;
            instance.put ("SingleIsolateEngine", dartExecutor) ;
        }
    }


    public FirebaseComponentHolder (Context context, ParcelableIntentProvider intentProvider)
    {
        // Calling getClass on a null context throws NullPointerException here, at construction,
        // rather than later in getPendingIntent.
        context.getClass () ;
        this.owner = context ;
        this.store = intentProvider ;
    }


    /**
     * Undoes createWithFileLock: the lock is released and then the channel closed. If release
     * throws, the close is skipped and the error is only logged.
     */
    public void releaseLock ()
    {
        try
        {
            ((FileLock) this.owner).release () ;
            ((FileChannel) this.store).close () ;
        }
        catch (IOException e)
        {
            Log.e ("CrossProcessLock", "encountered error while releasing, ignoring", e) ;
        }
    }


    private FirebaseComponentHolder (byte [] dummy1, byte [] dummy2)
    {
        this.owner = new StringBuilder () ;
        this.store = new ArrayList<> () ;
    }

    public void resetResult ()
    {
        ((TaskCompletionSource<Void>) this.store).trySetResult (null) ;
    }


    /**
     * Shares one in-flight task per senderId and stores it before returning, within this
     * synchronized method. The RPC itself always asks for the app's default sender id with the "*"
     * scope; the senderId argument serves as the cache key and is handed to the final
     * continuation. The reply is adapted on the immediate executor, and the continuation runs on
     * the executor held in owner.
     */
    public synchronized ListenableTask<String> getMessagingToken (String senderId, MessagingTokenRequest instanceId)
    {
        ListenableTask<String> task = (ListenableTask<String>) ((Map) this.store).get (senderId) ;
        if (task != null)
        {
            return task ;
        }
        Object messaging = instanceId.messaging ;
        String authorizedEntity = instanceId.authorizedEntity ;
        Object callback = instanceId.callback ;
        InstanceIdRpc messagingClient = ((FirebaseMessaging) messaging).instanceIdRpc ;
        ListenableTask fetchTokenTask = InstanceIdRpc.extractResponse (messagingClient.requestToken (TopicHelper.getDefaultSenderId (messagingClient.app), "*", new Bundle ())) ;
        ListenableTask<String> tokenTask = fetchTokenTask.onSuccessTask (ExecutorHolder.immediateExecutor, new TaskAdapter ((FirebaseMessaging) messaging, authorizedEntity, (MessagingCallback) callback, 0)).continueWithTask ((Executor) this.owner, new TaskContinuation (this, senderId, 3, null, null)) ;
        ((Map) this.store).put (senderId, tokenTask) ;
        return tokenTask ;
    }


    /**
     * Creates a method channel on the given messenger, keeps the activity in store and an
     * AssistantService controller in owner, and sets the controller's voice-plate mode to 2 before
     * routing channel calls through a MethodCallRouter. Only when the mode actually changes and
     * the session is connected is the state message updated.
     */
    public FirebaseComponentHolder (Activity activity, BinaryMessenger messenger)
    {
        MethodChannel channel = new MethodChannel (messenger, "stadia.google.com/assistant") ;
        this.store = activity ;
        AssistantService controller = new AssistantService (activity) ;
        this.owner = controller ;
        String.format ("#setVoicePlateMode(%d)", Integer.valueOf (2)) ;
        if (controller.voicePlateMode != 2)
        {
            controller.voicePlateMode = 2 ;
            if (controller.session.isConnected ())
            {
                MessageBuilder builder = controller.newStateBuilder () ;
                int mode = TaskUtils.mapMode (2) ;
                // copy the message before changing it if it was already built
                if (builder.isBuilt)
                {
                    builder.copyOnWriteInternal () ;
                    builder.isBuilt = false ;
                }
                VoicePlateState state = (VoicePlateState) builder.instance ;
                // The mapped mode is one-based with 0 meaning no value: a zero throws
                // NullPointerException, and otherwise mode minus one is stored and bit 0 of
                // bitField0 is set.
                int value = mode - 1 ;
                VoicePlateState defaultInstance = VoicePlateState.defaultInstance ;
                if (mode == 0)
                {
                    throw new NullPointerException () ;
                }
                state.voicePlateMode = value ;
                state.bitField0 = 1 | state.bitField0 ;
                // Checking hasMessages keeps at most one message 100 queued, so several changes
                // before it is handled produce a single send.
                if (controller.session.isConnected () && !controller.handler.hasMessages (100))
                {
                    controller.handler.sendEmptyMessage (100) ;
                }
            }
        }
        channel.setMethodCallHandler (new MethodCallRouter (this, 0, null, null, null)) ;
    }


    /**
     * store becomes the client used by getDynamicLink and owner the analytics provider; the
     * initializer is only null-checked. A provider that yields no logger is accepted with a
     * warning, and DynamicLinkResultCallback then skips event logging.
     */
    public FirebaseComponentHolder (CastApiClient<NoApiOptions> client, AnalyticsInitializer initializer, InstanceProvider<AnalyticsLogger> analyticsProvider)
    {
        this.store = client ;
        PreferencesHelper.checkNotNull (initializer) ;
        this.owner = analyticsProvider ;
        if (analyticsProvider.get () == null)
        {
            Log.w ("FDL", "FDL logging failed. Add a dependency for Firebase Analytics to your app to enable logging of" + " Dynamic Link events.") ;
        }
    }
   

    /**
     * Copies each map while holding its own lock and then works on the copies, so no failure
     * callback runs under a map lock and concurrent changes to the maps cannot disturb the loops.
     * With recallToken true every entry is failed; otherwise only entries whose flag is true.
     * Pending results are failed unless already ready, and task sources get a StatusException
     * carrying the status.
     */
    public void cancelPending (boolean recallToken, Status status)
    {
        Map map ;
        synchronized (this.owner)
        {
            map = new HashMap ((Map) this.owner) ;
        }
        Map facadeGetters ;
        synchronized (this.store)
        {
            facadeGetters = new HashMap ((Map) this.store) ;
        }
        for (Map.Entry<BasePendingResult, Boolean> mapEntry : ((Set<Map.Entry<BasePendingResult, Boolean>>) map.entrySet ()))
        {
            if (recallToken || mapEntry.getValue ())
            {
                mapEntry.getKey ().forceFailureUnlessReady (status) ;
            }
        }
        for (Map.Entry<TaskCompletionSource<Void>, Boolean> mapEntry : ((Set<Map.Entry<TaskCompletionSource<Void>, Boolean>>) facadeGetters.entrySet ()))
        {
            if (recallToken || (mapEntry.getValue ()).booleanValue ())
            {
                (mapEntry.getKey ()).setException (new StatusException (status)) ;
            }
        }
    }


    public FirebaseComponentHolder (ListHolder holder, ListSource source)
    {
        this.owner = holder ;
        this.store = source ;
    }

    public FirebaseComponentHolder (Settings settings, Listener logger)
    {
        this.owner = settings ;
        this.store = logger ;
    }

    public FirebaseComponentHolder (SettingsLoader loader, Settings settings, byte [] dummy1, byte [] dummy2, byte [] dummy3)
    {
        this.store = loader ;
        this.owner = settings ;
    }

    public FirebaseComponentHolder (Optional<PreferenceHolder> preferences, ListHolder defaults)
    {
        this.store = preferences ;
        this.owner = defaults ;
    }

    public FirebaseComponentHolder (EventSink sink, EventSource source)
    {
        this.owner = sink ;
        this.store = source ;
    }

    public FirebaseComponentHolder (LazyValue<Set<StartupListener>> startupListeners, LazyValue<Set<ShutdownListener>> shutdownListeners)
    {
        this.owner = startupListeners ;
        this.store = shutdownListeners ;
    }

    public FirebaseComponentHolder (String methodName, Class<?> [] parameterTypes)
    {
        this.owner = methodName ;
        this.store = parameterTypes ;
    }

    public FirebaseComponentHolder (String methodName, boolean [] helpers)
    {
        this.owner = methodName ;
        this.store = helpers ;
    }

    /**
     * Stops at the first true element; an empty array gives false.
     */
    public boolean anyTrue ()
    {
        boolean[] values = (boolean[]) this.store ;
        int size = values.length ;
        int i = 0 ;
        while (i < size)
        {
            if (values [i])
            {
                return true ;
            }
            i++ ;
        }
        return false ;
    }


    public void appendSqlText (String statement)
    {
        ((StringBuilder) this.owner).append (statement) ;
    }


    /**
     * Appends the SQL text, then records each bind argument's toString text in order, so the
     * arguments line up with the placeholders appended so far. A null array adds only the text.
     * The total is checked against 999 before any argument is added: 990 stored plus 10 new throws
     * and leaves the list unchanged, although the text was already appended. A null argument
     * throws after the earlier arguments of the same call were added.
     */
    public void appendSql (String sql, Object ...bindArgs)
    {
        ((StringBuilder) this.owner).append (sql) ;
        if (bindArgs == null)
        {
            return ;
        }
        if ((((List<String>) this.store).size () + bindArgs.length) > 999)
        {
            throw new IllegalArgumentException ("Single SQL statements support at most 999 parameters.") ;
        }
        for (Object bindArg : bindArgs)
        {
            if (bindArg == null)
            {
                throw new IllegalArgumentException (sql.length () != 0 ? "Bind argument can't be null for query".concat (sql) : new String ("Bind argument can't be null for query")) ;
            }
            ((List<String>) this.store).add (bindArg.toString ()) ;
        }
    }


    /**
     * Combines all text appended so far with the bind list held in store.
     */
    public final SqlQuery toQuery ()
    {
        String sql = ((StringBuilder) this.owner).toString () ;
        return new SqlQuery (sql, (List) this.store) ;
    }


    /**
     * Looks up the method named by owner, with the parameter types in store, on the
     * PackageManager's runtime class, and invokes it in only two shapes. (String,
     * IPackageStatsObserver) receives the package name and callback, and (String, int,
     * IPackageStatsObserver) also receives the user id. Any other shape throws
     * IllegalArgumentException, which the general catch logs at fine level, while a missing method
     * is logged as a warning. True means only that the invoke call returned without throwing.
     */
    public boolean invokePackageStats (PackageManager pm, String packageName, int userId, IPackageStatsObserver callback)
    {
        try
        {
            Method method = pm.getClass ().getMethod ((String) this.owner, (Class[]) this.store) ;
            if (((Class[]) this.store).length == 2)
            {
                if (((Class[]) this.store) [0] == String.class && ((Class[]) this.store) [1] == IPackageStatsObserver.class)
                {
                    method.invoke (pm, new Object [] {packageName, callback}) ;
                    return true ;
                }
            }
            else if (((Class[]) this.store) [0] == String.class && ((Class[]) this.store) [1] == Integer.TYPE)
            {
                if (((Class[]) this.store) [2] == IPackageStatsObserver.class)
                {
                    method.invoke (pm, new Object [] {packageName, Integer.valueOf (userId), callback}) ;
                    return true ;
                }
            }
            throw new IllegalArgumentException ("Invalid parameter for PackageStatsInvocation.") ;
        }
        catch (NoSuchMethodException e)
        {
            PackageStatsLogger.logger.atWarning ().withCause (e).withInjectedLogSite ("com/google/android/libraries/performance/primes/metrics/storage/PackageStatsCapture$PackageStatsInvocation", "invoke", 113, "PackageStatsCapture.java").log ("PackageStats getter not found") ;
        }
        catch (Exception | Error th_1)
        {
            PackageStatsLogger.logger.atFine ().withInjectedLogSite ("com/google/android/libraries/performance/primes/metrics/storage/PackageStatsCapture$PackageStatsInvocation", "invoke", 119, "PackageStatsCapture.java").log ("%s for %s (%s) invocation", th_1.getClass ().getSimpleName (), this.owner, Arrays.asList ((Object[]) this.store)) ;
        }
        return false ;
    }

    /**
     * Prefers the string set saved in shared preferences under the key derived from dbKey,
     * returned as a FrozenList built from that set. When the preference holder is absent or has no
     * set for that key, it falls back to the default list in owner. An empty saved set is still
     * returned, because only a missing set leads to the fallback.
     */
    public List<String> getStoredStrings (String dbKey)
    {
        if (((Optional) this.store).isPresent ())
        {
            Object preferences = ((PreferenceHolder) ((Optional) this.store).get ()).preferences ;
            String key = PreferenceHolder.keyFor (dbKey) ;
            FrozenList strings = null ;
            Set<String> stringSet = ((SharedPreferences) preferences).getStringSet (key, null) ;
            if (stringSet != null)
            {
                strings = FrozenList.copyOf (stringSet) ;
            }
            if (strings != null)
            {
                return strings ;
            }
        }
        return ((ListHolder) this.owner).values ;
    }
}

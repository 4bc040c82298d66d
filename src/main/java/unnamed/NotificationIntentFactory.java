/*
 * Builds notification and action PendingIntents, wraps a platform media session, resolves file
 * URIs to storage backends and transforms, samples random permutations, keeps string and integer
 * lookup tables, sends log events and survey answers, and reads last known locations. Every
 * instance keeps three untyped fields whose meaning depends on which constructor built it, and
 * each method casts them to the types it needs. A method therefore works only on an instance made
 * by the matching constructor; any other instance fails with a ClassCastException. The only state
 * shared across instances is the static width and instance fields.
 */
package unnamed;

import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.BadParcelableException;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;

import io.flutter.plugin.common.MethodChannel;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.TimeUnit;

public final class NotificationIntentFactory
{
    public static NotificationIntentFactory instance;
    /**
     * Pixel width computed once per process by the media session constructor and reused by every
     * later instance while it is nonzero.
     */
    static int defaultWidthPx;
    /**
     * Holds the config, log source name, context, permutation array, backend map, listener list or
     * key-to-string map, depending on the constructor; each method casts it to the one it expects.
     */
    public final Object registry;
    /**
     * Holds the context, reverse string map, monitor list, inverse permutation, log client, survey
     * session or session controller, depending on the constructor.
     */
    public final Object helper;
    /**
     * Holds the optional click provider, platform media session, transform map, random source,
     * location manager, transformer, survey session id or key-to-int map, depending on the
     * constructor.
     */
    public final Object session;
    
    /**
     * Layout used by the intent-building methods: helper is cast to a Context for PendingIntent
     * calls, registry to the config for receiver and activity class names, and session to the
     * optional click provider.
     */
    public NotificationIntentFactory(final Context context, final ChimeConfig chimeAccount, final OptionalValue<NotificationClickIntentProvider> collaborator) {
        this.helper = context;
        this.registry = chimeAccount;
        this.session = collaborator;
    }
    
    /**
     * Stores the thread manager in helper and the tray manager in session.
     */
    public NotificationIntentFactory(final ChimeConfig chimeAccount, final ThreadManager threadManager, final TrayManager trayManager) {
        this.registry = chimeAccount;
        this.helper = threadManager;
        this.session = trayManager;
    }
    
    /**
     * The byte array is ignored and only selects this overload; unlike the three-argument form,
     * the thread manager lands in session and the tray manager in helper.
     */
    public NotificationIntentFactory(final ChimeConfig chimeAccount, final ThreadManager threadManager, final TrayManager trayManager, final byte[] array) {
        this.registry = chimeAccount;
        this.session = threadManager;
        this.helper = trayManager;
    }
    
    /**
     * With the tray manager given first, the tray manager lands in helper and the thread manager
     * in session.
     */
    public NotificationIntentFactory(final ChimeConfig chimeAccount, final TrayManager trayManager, final ThreadManager threadManager) {
        this.registry = chimeAccount;
        this.helper = trayManager;
        this.session = threadManager;
    }
    
    /**
     * Stores the storage in helper and the tray manager in session.
     */
    public NotificationIntentFactory(final ChimeConfig chimeAccount, final ChimeStorage storage, final TrayManager trayManager) {
        this.registry = chimeAccount;
        this.helper = storage;
        this.session = trayManager;
    }
    
    /**
     * Keeps a channel result callback in registry, next to a name in session and an arbitrary
     * helper object.
     */
    public NotificationIntentFactory(final String session, final MethodChannel.Result result, final Object helper) {
        this.session = session;
        this.registry = result;
        this.helper = helper;
    }
    
    /**
     * Layout used by logEvent: helper is the log client, registry the log source name and session
     * the payload transformer.
     */
    public NotificationIntentFactory(final Context context, final String session, final Transformer transformer) {
        this.helper = new ClearcutLogger(context, null, null);
        try {
            // Log source names that parse as integers are rejected: "123" parses and reaches the
            // throw, while "my_source" raises NumberFormatException and is accepted below.
            final int int1 = Integer.parseInt(session);
            final StringBuilder sb = new StringBuilder();
            sb.append(session);
            sb.append(", ");
            sb.append(int1);
            sb.append(")");
            sb.append(". Use log source name instead.");
            throw new IllegalArgumentException(String.format("Clearcut does not support setting log source int values (%s", sb.toString()));
        }
        catch (NumberFormatException ex) {
            // Fields are assigned only on the accepted path; the numeric path leaves the
            // constructor by throwing.
            this.registry = session;
            this.session = transformer;
        }
    }
    
    /**
     * Layout used by recordSurveyAnswer: registry is the Context, session the survey session id
     * string and helper the session object checked before sending.
     */
    public NotificationIntentFactory(final Context context, final String session, final SurveySession surveySession) {
        this.registry = context;
        this.session = session;
        this.helper = surveySession;
    }
    
    /**
     * Layout for findLastKnownLocation, which reads the location manager from session; registry
     * starts with a new location cache.
     */
    public NotificationIntentFactory(final Context context, final LocationManager locationManager) {
        this.registry = new LocationCache();
        this.helper = context;
        this.session = locationManager;
    }
    
    public NotificationIntentFactory(final Registrar registry, final RegistrarOptions session, final ContextHolder helper) {
        this.registry = registry;
        this.session = session;
        this.helper = helper;
    }
    
    /**
     * Starts with two empty sets; isEmpty reports on the set in session.
     */
    public NotificationIntentFactory(final Tracker<?> registry) {
        this.helper = new HashSet();
        this.session = new HashSet();
        this.registry = registry;
    }
    
    /**
     * Starts from the empty permutation, which sample can grow.
     */
    public NotificationIntentFactory(final Random random) {
        this(new int[0], random);
    }
    
    /**
     * Requires registry to hold each value 0..length-1 exactly once: an out-of-range value throws
     * ArrayIndexOutOfBoundsException, and a duplicate leaves a stale inverse entry.
     */
    public NotificationIntentFactory(final int[] registry, final Random session) {
        this.registry = registry;
        this.session = session;
        this.helper = new int[registry.length];
        // inverse permutation: position of each value
        for (int i = 0; i < registry.length; ++i) {
            ((int[])this.helper)[registry[i]] = i;
        }
    }
    
    /**
     * Registry becomes a two-slot chain with the leading stage first and the trailing stage
     * second; helper and session keep direct references to those same two stages.
     */
    public NotificationIntentFactory(final ChainStage... stages) {
        final LeadingStage leadingStage = new LeadingStage();
        final TrailingStage trailingStage = new TrailingStage();
        final ChainStage[] chain = new ChainStage[2];
        this.registry = chain;
        System.arraycopy(stages, 0, chain, 0, 0);
        this.helper = leadingStage;
        this.session = trailingStage;
        chain[0] = leadingStage;
        chain[1] = trailingStage;
    }
    
    /**
     * The byte array is ignored; the result is an empty permutation with a fresh unseeded Random.
     */
    public NotificationIntentFactory(final byte[] array) {
        this(new Random());
    }
    
    /**
     * Media session layout: registry is a listener list, session the platform session, helper a
     * controller bound to this instance.
     */
    public NotificationIntentFactory(final Context context, final ComponentName componentName, final PendingIntent pendingIntent) {
        this.registry = new ArrayList();
        if (context == null) {
            throw new IllegalArgumentException("context must not be null");
        }
        if (!TextUtils.isEmpty((CharSequence)"CastMediaSession")) {
            PendingIntent broadcast = pendingIntent;
            // Without a caller-supplied intent, a media-button broadcast aimed explicitly at
            // componentName is built, using the same flag choice as pendingIntentFlags.
            if (pendingIntent == null) {
                final Intent intent = new Intent("android.intent.action.MEDIA_BUTTON");
                intent.setComponent(componentName);
                int flags;
                if (SdkChecks.supportsMutableFlag()) {
                    flags = 33554432;
                }
                else {
                    flags = 0;
                }
                broadcast = PendingIntent.getBroadcast(context, 0, intent, flags);
            }
            // Chooses the platform session implementation by SDK level: 29 and above, exactly 28,
            // or the legacy class below that.
            if (Build.VERSION.SDK_INT >= 29) {
                this.session = (Object)new PlatformSession29(context);
            }
            else if (Build.VERSION.SDK_INT >= 28) {
                this.session = (Object)new PlatformSession28(context);
            }
            else {
                this.session = (Object)new LegacyPlatformSession(context);
            }
            Handler handler;
            // A Handler needs a Looper; the calling thread's looper is used when it has one,
            // otherwise callbacks go to the main thread.
            if (Looper.myLooper() != null) {
                handler = new Handler();
            }
            else {
                handler = new Handler(Looper.getMainLooper());
            }
            // Must run after session is assigned, because setCallbackWithHandler and the next line
            // cast session to the platform session.
            this.setCallbackWithHandler(new MediaSessionCallback(), handler);
            ((PlatformSession)this.session).setMediaButtonIntent(broadcast);
            // The controller receives this instance, so it is created only after the session and
            // its callback exist.
            this.helper = new SessionController(context, this);
            // Converts 320 units to pixels with the display metrics and rounds by adding 0.5
            // before truncating; for example, 320 × 2.0 gives 640.5, which truncates to 640.
            if (NotificationIntentFactory.defaultWidthPx == 0) {
                NotificationIntentFactory.defaultWidthPx = (int)(TypedValue.applyDimension(1, 320.0f, context.getResources().getDisplayMetrics()) + 0.5f);
            }
            return;
        }
        throw new IllegalArgumentException("tag must not be null or empty");
    }
    
    /**
     * Layout for registerMapping and getIntOrDefault: registry maps key to string, helper maps the
     * string back to key, session maps key to int.
     */
    public NotificationIntentFactory() {
        this.registry = new HashMap();
        this.helper = new HashMap();
        this.session = new HashMap();
    }
    
    /**
     * File storage layout: registry maps scheme name to backend, session maps transform name to
     * transform, helper is the monitor list that resolveBackend hands to each resolved file.
     */
    public NotificationIntentFactory(final List<StorageBackend> list) {
        final List transforms = Collections.emptyList();
        final List monitors = Collections.emptyList();
        this.registry = new HashMap();
        this.session = new HashMap();
        this.helper = new ArrayList();
        for (final StorageBackend backend : list) {
            // A backend with an empty name is logged and skipped rather than rejected.
            if (TextUtils.isEmpty((CharSequence)backend.name())) {
                Log.w("MobStore.FileStorage", "Cannot register backend, name empty");
            }
            else {
                // put returns the backend already stored under that name, so a non-null result
                // means two backends share a name, and construction fails.
                final StorageBackend previous = ((Map<String, StorageBackend>)this.registry).put(backend.name(), backend);
                if (previous == null) {
                    continue;
                }
                final String canonicalName = previous.getClass().getCanonicalName();
                final String canonicalName2 = backend.getClass().getCanonicalName();
                final StringBuilder sb = new StringBuilder();
                sb.append("Cannot override Backend ");
                sb.append(canonicalName);
                sb.append(" with ");
                sb.append(canonicalName2);
                throw new IllegalArgumentException(sb.toString());
            }
        }
        for (final FileTransform transform : (List<FileTransform>)transforms) {
            // Transforms follow the same rules as backends: an empty name is skipped with a
            // warning, and a duplicate name throws.
            if (TextUtils.isEmpty((CharSequence)transform.name())) {
                Log.w("MobStore.FileStorage", "Cannot register transform, name empty");
            }
            else {
                final FileTransform previous = ((Map<String, FileTransform>)this.session).put(transform.name(), transform);
                if (previous == null) {
                    continue;
                }
                final String canonicalName3 = previous.getClass().getCanonicalName();
                final String canonicalName4 = transform.getClass().getCanonicalName();
                final StringBuilder sb2 = new StringBuilder();
                sb2.append("Cannot to override Transform ");
                sb2.append(canonicalName3);
                sb2.append(" with ");
                sb2.append(canonicalName4);
                throw new IllegalArgumentException(sb2.toString());
            }
        }
        ((List)this.helper).addAll(monitors);
    }
    
    /**
     * Returns a platform flag when supportsMutableFlag is true and 0 otherwise; every
     * PendingIntent created below ORs another fixed flag onto this value.
     */
    private static int pendingIntentFlags() {
        int flags;
        if (SdkChecks.supportsMutableFlag()) {
            flags = 33554432;
        }
        else {
            flags = 0;
        }
        return flags;
    }
    
    /**
     * Maps a URI to its backend and transform chain; readWith, deleteFile, renameFile and exists
     * all go through here.
     */
    private final ResolvedFile resolveBackend(Uri build) {
        try {
            final FrozenListBuilder transformBuilder = FrozenList.builder();
            final List names = TransformSpec.parseNames(build);
            final int size = ((PackedList)names).count;
            // Each transform named in the URI must be registered in the session map; the first
            // unknown name throws FileStorageException with that name and the URI.
            for (int i = 0; i < size; ++i) {
                final String transformName = (String)names.get(i);
                final FileTransform transform = ((Map<String, FileTransform>)this.session).get(transformName);
                if (transform == null) {
                    final String value2 = String.valueOf(build);
                    final StringBuilder sb = new StringBuilder();
                    sb.append("No such transform: ");
                    sb.append(transformName);
                    sb.append(": ");
                    sb.append(value2);
                    throw new FileStorageException(sb.toString());
                }
                transformBuilder.add(transform);
            }
            final List transforms = transformBuilder.build().toList();
            final ImageBuilder builder = new ImageBuilder();
            builder.storage = this;
            final String scheme = build.getScheme();
            // The URI scheme selects the backend, so an unregistered scheme fails before any file
            // access.
            final StorageBackend backend = (StorageBackend) ((Map) this.registry).get(scheme);
            if (backend == null) {
                throw new FileStorageException(String.format("Cannot open, unregistered backend: %s", scheme));
            }
            builder.backend = backend;
            builder.monitors = this.helper;
            builder.transforms = transforms;
            builder.originalUri = build;
            // Without transforms the URI is passed on unchanged; with transforms only the last
            // path segment, the file name, is rewritten.
            if (!transforms.isEmpty()) {
                final List<String> pathSegments = build.getPathSegments();
                final List<String> segments = new ArrayList<>(pathSegments);
                // A path ending in "/" names a directory and keeps its name, and an empty path has
                // no name to encode.
                if (!segments.isEmpty() && !build.getPath().endsWith("/")) {
                    String fileName = segments.get(segments.size() - 1);
                    // Iterates from the last transform to the first, so for transforms [a, b] and
                    // name "f" the stored name is a.encodeName(b.encodeName("f")).
                    final ListIterator listIterator = transforms.listIterator(transforms.size());
                    while (listIterator.hasPrevious()) {
                        fileName = ((FileTransform)listIterator.previous()).encodeName(fileName);
                    }
                    segments.set(segments.size() - 1, fileName);
                    // Rebuilds the path from the encoded segments and drops the fragment, so
                    // encodedUri carries no fragment.
                    build = build.buildUpon().path(TextUtils.join((CharSequence)"/", (Iterable)segments)).encodedFragment((String)null).build();
                }
            }
            builder.encodedUri = build;
            return new ResolvedFile(builder);
        }
        catch (Throwable thrown) {
            // Rethrows any failure, including the checked FileStorageException, unchanged without
            // declaring it.
            throw sneakyThrow(thrown);
        }
    }
    
    /**
     * A null callback clears the platform callback and passes a null handler; a null handler with
     * a real callback becomes a Handler on the calling thread, which throws if that thread has no
     * Looper.
     */
    public final void setCallbackWithHandler(final MediaSessionCallback callback, Handler handler) {
        if (callback == null) {
            ((PlatformSession)this.session).setCallback(null, null);
        }
        else {
            if (handler == null) {
                handler = new Handler();
            }
            ((PlatformSession)this.session).setCallback(callback, handler);
        }
    }
    
    /**
     * Returns the bundle once its contents can be read, or null when unparceling fails.
     */
    public static Bundle safeUnparcel(final Bundle bundle) {
        applyClassLoader(bundle);
        try {
            // The return value is not used; the call forces the bundle to unpack its parcel data,
            // so a BadParcelableException surfaces here instead of at a later read.
            bundle.isEmpty();
            return bundle;
        }
        catch (BadParcelableException ex) {
            Log.e("MediaSessionCompat", "Could not unparcel the data.");
            return null;
        }
    }
    
    /**
     * Forwards the active state to the platform session; the listener list in registry is read
     * afterwards.
     */
    public final void setSessionActive(final boolean active) {
        ((PlatformSession)this.session).setActive(active);
        final Object listeners = this.registry;
        if (((List)listeners).size() > 0) {
            final ActiveListener first = (ActiveListener)((List)listeners).get(0);
            throw null;
        }
    }
    
    /**
     * Passes a null handler, so the callback runs on the calling thread's looper; this setter and
     * the four forwarding methods after it need an instance from the media session constructor.
     */
    public final void setCallback(final MediaSessionCallback callback) {
        this.setCallbackWithHandler(callback, null);
    }
    
    public final void setMetadata(final MediaMetadataCompat mediaMetadataCompat) {
        ((PlatformSession)this.session).setMetadata(mediaMetadataCompat);
    }
    
    public final void setPlaybackState(final PlaybackStateCompat playbackStateCompat) {
        ((PlatformSession)this.session).setPlaybackState(playbackStateCompat);
    }
    
    public final void setMediaButtonReceiver(final PendingIntent pendingIntent) {
        ((PlatformSession)this.session).setMediaButtonReceiver(pendingIntent);
    }
    
    public final MediaSessionCompat.Token getSessionToken()
    {
        return ((PlatformSession)this.session).getSessionToken();
    }
    
    /**
     * Points the bundle at this class's loader so that parcelable values of those classes can be
     * rebuilt; a null bundle is ignored.
     */
    public static void applyClassLoader(final Bundle classLoader) {
        if (classLoader != null) {
            classLoader.setClassLoader(NotificationIntentFactory.class.getClassLoader());
        }
    }
    
    /**
     * Returns null when the provider is disabled, and also when either call throws, for example a
     * SecurityException without location permission.
     */
    public final Location findLastKnownLocation(final String s) {
        try {
            if (((LocationManager)this.session).isProviderEnabled(s)) {
                return ((LocationManager)this.session).getLastKnownLocation(s);
            }
        }
        catch (Exception ex) {}
        return null;
    }
    
    /**
     * A missing key yields 0, so a stored 0 cannot be told apart from an absent key.
     */
    public final int getIntOrDefault(final String key) {
        final Integer value = ((Map<String, Integer>)this.session).get(key);
        int intValue;
        if (value != null) {
            intValue = value;
        }
        else {
            intValue = 0;
        }
        return intValue;
    }
    
    /**
     * Fills all three maps at once; registering an existing key again with a different string
     * replaces the forward entries but leaves the old string mapped back to the key in the reverse
     * map.
     */
    public final void registerMapping(final String key, final String s, final int i) {
        ((Map<String, String>)this.registry).put(key, s);
        ((Map<String, String>)this.helper).put(s, key);
        ((Map<String, Integer>)this.session).put(key, i);
    }
    
    /**
     * Runs the payload through the transformer, labels the event with the log source name from
     * registry, and sends it asynchronously with a logging result callback.
     */
    public final void logEvent(final Event event) {
        final Object client = this.helper;
        final byte[] payload = (byte[])((Transformer)this.session).apply(event.payload);
        final LogEventBuilder builder = ((ClearcutLogger)client).newEvent(payload);
        builder.logSourceName = (String)this.registry;
        int urgent;
        // Only priority 2 reaches case 1 and is marked urgent; every other priority is not.
        switch (event.priority - 1) {
            case 1: {
                urgent = 1;
                break;
            }
            default: {
                urgent = 0;
                break;
            }
        }
        int tier;
        // Non-urgent events go to tier 1 and urgent events to tier 2, so priority 2 gives tier 2
        // and priority 1 gives tier 1.
        switch (urgent) {
            case 0: {
                tier = 1;
                break;
            }
            default: {
                tier = 2;
                break;
            }
        }
        builder.tier = tier;
        final Integer value = event.code;
        // The event code is optional and is set only when present.
        if (value != null) {
            builder.setEventCode(value);
        }
        builder.logAsync().setResultCallback(new LoggingCallback<>(1));
    }
    
    /**
     * Length of the permutation array in registry.
     */
    public final int size() {
        return ((int[])this.registry).length;
    }
    
    // Returns a permutation with n new elements inserted at random positions
    public final NotificationIntentFactory sample(final int n) {
        // positions gets n insertion points in [0, length]; shuffle gets a random ordering of
        // 0..n-1 built by inside-out Fisher–Yates: step i swaps i into a random slot among the
        // first i+1.
        final int[] positions = new int[n];
        final int[] shuffle = new int[n];
        int mergedIndex = 0;
        int next;
        for (int i = 0; i < n; i = next) {
            positions[i] = ((Random)this.session).nextInt(((int[])this.registry).length + 1);
            next = i + 1;
            final int nextInt = ((Random)this.session).nextInt(next);
            shuffle[i] = shuffle[nextInt];
            shuffle[nextInt] = i;
        }
        // Sorted points let one left-to-right merge place every new element.
        Arrays.sort(positions);
        final int[] merged = new int[((int[])this.registry).length + n];
        int i = 0;
        int oldIndex = 0;
        while (true) {
            final int[] oldArray = (int[])this.registry;
            if (mergedIndex >= oldArray.length + n) {
                break;
            }
            // A new element goes before oldIndex when its point equals oldIndex. Equal points place
            // several new elements in a row, and a point equal to length appends at the end.
            if (i < n && oldIndex == positions[i]) {
                merged[mergedIndex] = shuffle[i];
                ++i;
            }
            else {
                // Old values move up by n, so the inserted values take 0..n-1. For registry [1,0],
                // n=1 and point 1, the merge yields [2,0,1]; negative values are copied unchanged.
                final int nextOldIndex = oldIndex + 1;
                final int oldValue = oldArray[oldIndex];
                merged[mergedIndex] = oldValue;
                if (oldValue >= 0) {
                    merged[mergedIndex] = oldValue + n;
                }
                oldIndex = nextOldIndex;
            }
            ++mergedIndex;
        }
        // The child's Random is seeded from this one, so a fixed starting seed reproduces the
        // whole chain of samples.
        return new NotificationIntentFactory(merged, new Random(((Random)this.session).nextLong()));
    }
    
    /**
     * True while the set in session, filled by the tracker constructor's layout, has no entries.
     */
    public final boolean isEmpty() {
        return ((Set)this.session).isEmpty();
    }
    
    /**
     * Builds a survey event from the prompt's answer state, sends it on a background executor when
     * the session is valid, and then resets the prompt's answer.
     */
    public final void recordSurveyAnswer(final SurveyPromptArgs surveyPromptArgs, final boolean keepDetail) {
        final String promptKey = ConfigChecker.describe(surveyPromptArgs.promptContext);
        final SurveyClients clients = SurveyComponents.instance.clients;
        // The network caller is built from the context, session id, trigger id and a prompt key
        // derived from the prompt context.
        final NetworkCaller networkCaller = clients.createNetworkCaller((Context)this.registry, (String)this.session, surveyPromptArgs.triggerId, promptKey);
        final MessageBuilder eventBuilder = SurveyEvent.DEFAULT_INSTANCE.newBuilder();
        // Splits elapsed time into whole seconds plus remainder nanos: 2500 ms gives 2 seconds and
        // 500 ms, which is 500,000,000 nanos.
        final long elapsedMillis = System.currentTimeMillis() - surveyPromptArgs.shownAtMillis;
        final long toSeconds = TimeUnit.MILLISECONDS.toSeconds(elapsedMillis);
        final long toNanos = TimeUnit.MILLISECONDS.toNanos(elapsedMillis - TimeUnit.SECONDS.toMillis(1L) * toSeconds);
        final MessageBuilder durationBuilder = ElapsedTime.DEFAULT_INSTANCE.newBuilder();
        // Builders follow a copy-on-write rule: after build(), the next edit first copies the
        // instance, so a message already built is never changed by later edits.
        if (durationBuilder.isBuilt) {
            durationBuilder.copyOnWrite();
            durationBuilder.isBuilt = false;
        }
        final ElapsedTime duration = (ElapsedTime) durationBuilder.instance;
        duration.seconds = toSeconds;
        duration.nanos = (int)toNanos;
        final ElapsedTime duration2 = (ElapsedTime)durationBuilder.build();
        if (eventBuilder.isBuilt) {
            eventBuilder.copyOnWrite();
            eventBuilder.isBuilt = false;
        }
        final SurveyEvent event = (SurveyEvent) eventBuilder.instance;
        duration2.getClass();
        event.timeSinceShown = duration2;
        final int answerType = surveyPromptArgs.answerType;
        if (answerType == 0) {
            throw null;
        }
        // Case is answerType minus 1: type 2 sends invitation shown (answer case 2), 3 sends a
        // question answer (3), 4 an invitation response (4), 5 the stored answer (5) and 6 a
        // dismissal (6); any other type is only logged.
        switch (answerType - 1) {
            case 1: {
                final InvitationShown shown = InvitationShown.DEFAULT_INSTANCE;
                if (eventBuilder.isBuilt) {
                    eventBuilder.copyOnWrite();
                    eventBuilder.isBuilt = false;
                }
                final SurveyEvent shownEvent = (SurveyEvent)eventBuilder.instance;
                shown.getClass();
                shownEvent.answer = shown;
                shownEvent.answerCase = 2;
                break;
            }
            case 2: {
                final MessageBuilder answeredBuilder = QuestionAnswered.DEFAULT_INSTANCE.newBuilder();
                SurveyResponse response = surveyPromptArgs.response;
                if (response != null) {
                    // Unless keepDetail is set, the response is copied through a builder with its
                    // detail cleared, so the prompt's own response object keeps its detail.
                    if (!keepDetail) {
                        final MessageBuilder responseBuilder = (MessageBuilder)response.dynamicMethod(5);
                        responseBuilder.mergeFrom(response);
                        if (responseBuilder.isBuilt) {
                            responseBuilder.copyOnWrite();
                            responseBuilder.isBuilt = false;
                        }
                        ((SurveyResponse)responseBuilder.instance).detail = null;
                        response = (SurveyResponse)responseBuilder.build();
                    }
                    if (answeredBuilder.isBuilt) {
                        answeredBuilder.copyOnWrite();
                        answeredBuilder.isBuilt = false;
                    }
                    final QuestionAnswered answered = (QuestionAnswered)answeredBuilder.instance;
                    response.getClass();
                    answered.response = response;
                }
                final QuestionAnswered questionAnswered = (QuestionAnswered)answeredBuilder.build();
                if (eventBuilder.isBuilt) {
                    eventBuilder.copyOnWrite();
                    eventBuilder.isBuilt = false;
                }
                final SurveyEvent answeredEvent = (SurveyEvent)eventBuilder.instance;
                questionAnswered.getClass();
                answeredEvent.answer = questionAnswered;
                answeredEvent.answerCase = 3;
                break;
            }
            case 3: {
                final MessageBuilder invitationBuilder = InvitationResponse.DEFAULT_INSTANCE.newBuilder();
                // Carries the prompt's accepted flag into the invitation response.
                final boolean accepted = surveyPromptArgs.accepted;
                if (invitationBuilder.isBuilt) {
                    invitationBuilder.copyOnWrite();
                    invitationBuilder.isBuilt = false;
                }
                ((InvitationResponse)invitationBuilder.instance).accepted = accepted;
                final InvitationResponse invitationResponse = (InvitationResponse)invitationBuilder.build();
                if (eventBuilder.isBuilt) {
                    eventBuilder.copyOnWrite();
                    eventBuilder.isBuilt = false;
                }
                final SurveyEvent invitationEvent = (SurveyEvent)eventBuilder.instance;
                invitationResponse.getClass();
                invitationEvent.answer = invitationResponse;
                invitationEvent.answerCase = 4;
                break;
            }
            case 4: {
                final SurveyAnswer answer = surveyPromptArgs.answer;
                answer.getClass();
                event.answer = answer;
                event.answerCase = 5;
                break;
            }
            case 5: {
                final SurveyDismissed dismissed = SurveyDismissed.DEFAULT_INSTANCE;
                if (eventBuilder.isBuilt) {
                    eventBuilder.copyOnWrite();
                    eventBuilder.isBuilt = false;
                }
                final SurveyEvent dismissedEvent = (SurveyEvent)eventBuilder.instance;
                dismissed.getClass();
                dismissedEvent.answer = dismissed;
                dismissedEvent.answerCase = 6;
                break;
            }
            default: {
                Log.e("SurveyAnswerTransmitter", "Invalid survey answer type specified.");
                break;
            }
        }
        // An invalid session drops the event with an error log; the network caller built above
        // goes unused on that path.
        if (SurveyConstants.isValidSession((SurveySession)this.helper)) {
            final MessageBuilder requestBuilder = RecordEventRequest.DEFAULT_INSTANCE.newBuilder();
            final Object surveySession = this.helper;
            if (requestBuilder.isBuilt) {
                requestBuilder.copyOnWrite();
                requestBuilder.isBuilt = false;
            }
            final RecordEventRequest requestWithSession = (RecordEventRequest)requestBuilder.instance;
            surveySession.getClass();
            requestWithSession.session = (SurveySession)surveySession;
            // The event is built only after every answer branch has written to it, and then
            // attached to the request alongside the session.
            final SurveyEvent builtEvent = (SurveyEvent)eventBuilder.build();
            if (requestBuilder.isBuilt) {
                requestBuilder.copyOnWrite();
                requestBuilder.isBuilt = false;
            }
            final RecordEventRequest requestWithEvent = (RecordEventRequest)requestBuilder.instance;
            builtEvent.getClass();
            requestWithEvent.event = builtEvent;
            final RecordEventRequest request = (RecordEventRequest)requestBuilder.build();
            final SurveyLogContext logContext = SurveyLogContext.current();
            if (request == null) {
                Log.e("NetworkCallerGrpc", "Survey record event request was null");
            }
            else {
                SurveyExecutors.background().execute(new SurveyTask(networkCaller, request, logContext, 4));
            }
        }
        else {
            Log.e("SurveyAnswerTransmitter", "Session is invalid, dropping event.");
        }
        // Runs on every path, sent or dropped: answerType 1 maps to the default branch, so a
        // repeat call without a new answer only logs an error.
        surveyPromptArgs.answer = SurveyAnswer.DEFAULT_INSTANCE;
        surveyPromptArgs.answerType = 1;
    }
    
    /**
     * The opener receives the resolved file, with its backend, transforms, monitors and encoded
     * URI, and returns whatever it produces.
     */
    public final Object readWith(final Uri uri, final Opener opener) {
        return opener.open(this.resolveBackend(uri));
    }
    
    /**
     * Deletes through the backend using the encoded URI, so transformed file names are deleted
     * under their encoded names.
     */
    public final void deleteFile(final Uri uri) throws IOException {
        final ResolvedFile resolveBackend = this.resolveBackend(uri);
        resolveBackend.backend.deleteFile(resolveBackend.uri);
    }
    
    /**
     * Both URIs must resolve to the same backend instance; a rename across backends throws
     * FileStorageException instead of copying.
     */
    public final void renameFile(final Uri uri, final Uri uri2) throws IOException {
        final ResolvedFile resolveBackend = this.resolveBackend(uri);
        final ResolvedFile resolveBackend2 = this.resolveBackend(uri2);
        if (resolveBackend.backend == resolveBackend2.backend) {
            resolveBackend.backend.rename(resolveBackend.uri, resolveBackend2.uri);
            return;
        }
        throw new FileStorageException("Cannot rename file across backends");
    }
    
    /**
     * Checks the encoded URI against the backend chosen by its scheme.
     */
    public final boolean exists(final Uri uri) {
        final ResolvedFile resolveBackend = this.resolveBackend(uri);
        return resolveBackend.backend.exists(resolveBackend.uri);
    }
    
    /**
     * Tries a collaborator intent first for custom actions, then the foreground flag list, then
     * target type rules to pick a broadcast or activity handler.
     */
    public final PendingIntent createActionPendingIntent(final String key, final Channel channel, final NotificationThread thread, final MessageInfo action, final StringList extraData) {
        final int builtInType = action.builtInType;
        final int typeIndex = builtInType - 1;
        if (builtInType == 0) {
            throw null;
        }
        int actionType = 0;
        // builtInType 1 is a custom action and needs an action id; 2 maps to action type 2, 3 to 4
        // and 4 to 5; any other nonzero type leaves the action type at 0.
        switch (typeIndex) {
            case 3: {
                actionType = 5;
                break;
            }
            case 2: {
                actionType = 4;
                break;
            }
            case 1: {
                actionType = 2;
                break;
            }
            case 0: {
                if (action.actionId.isEmpty()) {
                    throw new IllegalStateException("ChimeNotificationAction must have an action id or builtInActionType");
                }
                actionType = 1;
                break;
            }
        }
        // The action id is prefixed with a fixed namespace, and the same string goes into the
        // intent extras and the request code.
        final String prefixedActionId = "com.google.android.libraries.notifications.ACTION_ID:".concat(String.valueOf(action.actionId));
        MessageResult result;
        // Only custom actions (action type 1) ask the click provider, and only when one is
        // present; all others use an empty result.
        if (actionType == 1) {
            if (((OptionalValue)this.session).isPresent()) {
                result = ((NotificationClickIntentProvider)((OptionalValue)this.session).get()).onMessage(channel, thread, action);
            }
            else {
                result = MessageResult.empty();
            }
        }
        else {
            result = MessageResult.empty();
        }
        // A provider result with status 1 and a non-null intent list wins, and the intents launch
        // directly as activities with event type 3.
        if (result.status == 1 && result.intents != null) {
            return this.createCollaboratorIntent(key, actionType, prefixedActionId, channel, Arrays.asList(thread), action.metadata, result.intents, extraData, 3);
        }
        final boolean handleInForeground = !action.foregroundPayload.isEmpty();
        final String foregroundActionIds = ForegroundActionsFlag.instance.flags().foregroundActionIds();
        // The flag holds comma-separated action ids; a match forces the activity handler
        // regardless of target type.
        if (!TextUtils.isEmpty((CharSequence)foregroundActionIds)) {
            final Iterator<String> iterator = TextSplitter.on(",").split(foregroundActionIds).iterator();
            while (iterator.hasNext()) {
                if (iterator.next().equals(action.actionId)) {
                    return this.createSystemTrayIntent(key, actionType, prefixedActionId, HandlerType.ACTIVITY, channel, Arrays.asList(thread), action.metadata, extraData, action, 3, handleInForeground);
                }
            }
        }
        final int targetType = ChimeIntents.targetTypeOf(action.metadata.targetType);
        HandlerType handlerType;
        // The activity handler is chosen only when the target type is 5 and the platform lacks
        // intent identifiers; every other case broadcasts.
        if (targetType == 0 || targetType != 5 || SdkChecks.supportsIntentIdentifier()) {
            handlerType = HandlerType.BROADCAST;
        }
        else {
            handlerType = HandlerType.ACTIVITY;
        }
        return this.createSystemTrayIntent(key, actionType, prefixedActionId, handlerType, channel, Arrays.asList(thread), action.metadata, extraData, action, 3, handleInForeground);
    }
    
    /**
     * threads must be non-empty, since the first thread's payload and extras are read below.
     */
    public final PendingIntent createNotificationClickIntent(final String key, final Channel channel, final List<NotificationThread> threads, final StringList extraData) {
        MessageResult result;
        if (((OptionalValue)this.session).isPresent()) {
            result = ((NotificationClickIntentProvider)((OptionalValue)this.session).get()).onNotificationClick(channel, threads);
        }
        else {
            result = MessageResult.empty();
        }
        if (result.status == 1 && result.intents != null) {
            return this.createCollaboratorIntent(key, 1, "com.google.android.libraries.notifications.NOTIFICATION_CLICKED", channel, threads, ChimeIntents.metadataFor(threads), result.intents, extraData, 2);
        }
        // A non-empty foreground payload on the first thread makes createSystemTrayIntent switch
        // to the activity handler, whatever is chosen below.
        final boolean empty = threads.get(0).details.foregroundPayload.isEmpty();
        HandlerType handlerType;
        if (SdkChecks.supportsIntentIdentifier()) {
            handlerType = HandlerType.BROADCAST;
        }
        else {
            handlerType = HandlerType.ACTIVITY;
        }
        return this.createSystemTrayIntent(key, 1, "com.google.android.libraries.notifications.NOTIFICATION_CLICKED", handlerType, channel, threads, ChimeIntents.metadataFor(threads), extraData, null, 2, empty ^ true);
    }
    
    /**
     * Always a broadcast with event type 4 and no foreground handling; no extra data or action is
     * attached.
     */
    public final PendingIntent createDismissIntent(final String key, final Channel channel, final List<NotificationThread> threads) {
        final HandlerType handlerType = HandlerType.BROADCAST;
        final MessageBuilder optionsBuilder = MediaOptions.DEFAULT_INSTANCE.newBuilder();
        if (optionsBuilder.isBuilt) {
            optionsBuilder.copyOnWrite();
            optionsBuilder.isBuilt = false;
        }
        final MediaOptions mediaOptions = (MediaOptions) optionsBuilder.instance;
        // Each field assignment is paired with a presence bit in presentFields, 0x8 for source and
        // 0x4 for interaction, marking the field as set.
        mediaOptions.source = 2;
        mediaOptions.presentFields |= 0x8;
        mediaOptions.interaction = 2;
        mediaOptions.presentFields |= 0x4;
        return this.createSystemTrayIntent(key, 1, "com.google.android.libraries.notifications.NOTIFICATION_DISMISSED", handlerType, channel, threads, (MediaOptions)optionsBuilder.build(), null, null, 4, false);
    }
    
    /**
     * Launches the collaborator's intent list as activities and tags the primary intent with the
     * account, action, metadata, extra data, event type and thread.
     */
    public final PendingIntent createCollaboratorIntent(final String key, final int actionType, final String actionId, final Channel channel, final List<NotificationThread> threads, final MediaOptions mediaOptions, final List<Intent> intents, final StringList extraData, final int eventType) {
        // An empty intent list fails this check, since PendingIntent.getActivities needs at least
        // one intent.
        Checks.require(intents.isEmpty() ^ true, (Object)"Collaborator intents should not be empty");
        Object accountName;
        if (channel != null) {
            accountName = channel.accountName;
        }
        else {
            accountName = "null";
        }
        ChimeLog.log("PendingIntentHelper", "Creating a collaborator pending intent for action [%s] in account [%s]", actionId, (String)accountName);
        final Intent primaryIntent = IntentLists.primaryIntent(intents);
        // PendingIntents that match by filterEquals reuse one another, so the primary intent gets
        // a unique value from the key's hashCode: an identifier where supported, otherwise a data
        // URI when data is missing or empty.
        if (SdkChecks.supportsIntentIdentifier()) {
            if (TextUtils.isEmpty((CharSequence)primaryIntent.getIdentifier())) {
                primaryIntent.setIdentifier("chime://".concat(String.valueOf(key.hashCode())));
            }
        }
        else if (primaryIntent.getData() == null) {
            primaryIntent.setData(Uri.parse("chime://".concat(String.valueOf(key.hashCode()))));
        }
        else if (primaryIntent.getData().equals((Object)Uri.EMPTY)) {
            primaryIntent.setData(Uri.parse("chime://".concat(String.valueOf(key.hashCode()))));
        }
        ChimeIntents.putAccount(primaryIntent, channel);
        ChimeIntents.putActionType(primaryIntent, actionType);
        ChimeIntents.putActionId(primaryIntent, actionId);
        ChimeIntents.putMetadata(primaryIntent, mediaOptions);
        ChimeIntents.putExtraData(primaryIntent, extraData);
        ChimeIntents.putEventType(primaryIntent, eventType);
        // A single thread is stored whole; with several threads only the first is recorded.
        if (threads.size() == 1) {
            ChimeIntents.putThread(primaryIntent, threads.get(0));
        }
        else {
            ChimeIntents.putFirstThread(primaryIntent, threads.get(0));
        }
        // The request code comes from key, action id and action type, so different notifications
        // or actions keep separate PendingIntents.
        return PendingIntent.getActivities((Context)this.helper, ChimeIntents.requestCode(key, actionId, actionType), intents.toArray(new Intent[0]), pendingIntentFlags() | 0x8000000);
    }
    
    /**
     * Builds an explicit intent to the receiver class named in the config, then either broadcasts
     * it or retargets it to the activity class named in the config.
     */
    public final PendingIntent createSystemTrayIntent(final String key, final int actionType, final String actionId, HandlerType handlerType, final Channel channel, final List<NotificationThread> threads, final MediaOptions mediaOptions, final StringList extraData, final MessageInfo action, final int eventType, final boolean handleInForeground) {
        Object accountName;
        if (channel != null) {
            accountName = channel.accountName;
        }
        else {
            accountName = "null";
        }
        // The account is logged as the text "null" when no channel is given.
        ChimeLog.log("PendingIntentHelper", "Creating a notification pending intent for action [%s], handler [%s] and handleInForeground [%s] in account [%s]", actionId, handlerType, handleInForeground, (String)accountName);
        final Intent intent = new Intent("com.google.android.libraries.notifications.SYSTEM_TRAY_EVENT");
        final Intent className = intent.setClassName((Context)this.helper, ((ChimeConfig)this.registry).components.systemTrayReceiverClassName);
        ChimeIntents.putAccount(className, channel);
        ChimeIntents.putActionType(className, actionType);
        ChimeIntents.putActionId(className, actionId);
        ChimeIntents.putMetadata(className, mediaOptions);
        ChimeIntents.putExtraData(className, extraData);
        // The action is serialized into an extra only when one is given; notification clicks and
        // dismissals pass null.
        if (action != null) {
            className.putExtra("com.google.android.libraries.notifications.INTENT_EXTRA_CHIME_ACTION", action.toProto().toByteArray());
        }
        ChimeIntents.putEventType(className, eventType);
        // Foreground handling overrides the handler passed in, so the intent always goes to the
        // activity class.
        if (handleInForeground) {
            handlerType = HandlerType.ACTIVITY;
            className.putExtra("com.google.android.libraries.notifications.HANDLE_IN_FOREGROUND", true);
        }
        if (threads.size() == 1) {
            ChimeIntents.putThread(className, threads.get(0));
        }
        else {
            ChimeIntents.putFirstThread(className, threads.get(0));
        }
        if (handlerType != HandlerType.ACTIVITY) {
            final int targetType = ChimeIntents.targetTypeOf(mediaOptions.targetType);
            // On the broadcast path, target type 5 adds one more flag to the intent before it is
            // wrapped.
            if (targetType != 0 && targetType == 5) {
                className.addFlags(268435456);
            }
            return PendingIntent.getBroadcast((Context)this.helper, ChimeIntents.requestCode(key, actionId, actionType), className, pendingIntentFlags() | 0x8000000);
        }
        // Reuses the same intent and extras but retargets it from the receiver class to the
        // activity class before wrapping it as an activity.
        className.setClassName((Context)this.helper, ((ChimeConfig)this.registry).components.systemTrayActivityClassName);
        return PendingIntent.getActivity((Context)this.helper, ChimeIntents.requestCode(key, actionId, actionType), className, pendingIntentFlags() | 0x8000000);
    }
    
    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        // Type erasure makes the cast unchecked, so the throwable leaves as it is; callers write
        // "throw sneakyThrow(t)" so the compiler sees the call end the method.
        throw (T) thrown;
    }
}

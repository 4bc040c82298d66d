/*
 * Creates typefaces through a factory chosen once by Android API level in the static block.
 * Font-file results and family-XML results that are not null go into a 16-entry cache under a
 * package-id-style key. Provider font families first try a named system family. If that fails they
 * use the font fetcher's cache, then a blocking load with or without a timeout, or an asynchronous
 * load. Asynchronous requests for the same font share one running load and return null here, and
 * the result comes later through the callback.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.ArrayList;
import java.util.concurrent.Executor;

/**
 * Helper for accessing features in {@link Typeface}.
 */
public final class TypefaceCompat {
    /**
     * Set only in the static block, so it is fixed for the life of the process.
     */
    public static TypefaceFactory factory;

    /**
     * Typefaces keyed by cacheKey(), holding at most 16 entries.
     */
    public static final BoundedCache<String, Typeface> cache;

    /**
     * The context is only checked for null and is not otherwise used.
     */
    public static Typeface create(Context context, Typeface typeface,
                             int style) {

        if (context == null) {
            throw new IllegalArgumentException("Context cannot be null");
        }
        return Typeface.create(typeface, style);
    }

    public static Typeface createFromResourcesFontFile(Context context, Resources resources, int id,
                             String file, int style) {
        // A null result from the factory is returned without being cached.
        Typeface typeface = factory.createFromFontFile(context, resources, id, file, style);
        if (typeface != null) {
            String cacheKey = cacheKey(resources, id, style);
            cache.put(cacheKey, typeface);
            return typeface;
        }
        return typeface;
    }

    public static String cacheKey(Resources resources, int id, int style) {
        // Package "pkg", id 42 and style 1 give "pkg-42-1". The same id with another style gets
        // its own entry.
        return resources.getResourcePackageName(id) + "-" + id + "-" + style;
    }

    static {
        // Levels are checked from highest down, so the first match wins. On API 24 and 25 the
        // legacy factory is used when the reflected addFont method is missing.
        if (Build.VERSION.SDK_INT >= 29) {
            factory = new TypefaceFactoryApi29();
        } else if (Build.VERSION.SDK_INT >= 28) {
            factory = new TypefaceFactoryApi28();
        } else if (Build.VERSION.SDK_INT >= 26) {
            factory = new TypefaceFactoryApi26();
        } else if (Build.VERSION.SDK_INT >= 24) {
            if (TypefaceFactoryApi24.addFontMethod == null) {
                Log.w("TypefaceCompatApi24Impl", "Unable to collect necessary private methods." + "Fallback to legacy implementation.");
            }
            if (TypefaceFactoryApi24.addFontMethod != null) {
                factory = new TypefaceFactoryApi24();
            } else {
                factory = new TypefaceFactoryLegacy();
            }
        } else {
            factory = new TypefaceFactoryLegacy();
        }
        cache = new BoundedCache<>(16);
    }

    /**
     * Provider families may answer later through the callback and return null here. Any non-null
     * result is cached under cacheKey(r, id, style).
     */
    public static Typeface createFromResourcesFamilyXml(Context context, FontFamilyEntry fontInfo, Resources r, int id, int style, TypefaceApplier callback) {
        // Stays null when the font arrives later through the callback or the load is interrupted.
        // Nothing is cached then.
        Typeface result = null;
        if (fontInfo instanceof ProviderFontFamily) {
            ProviderFontFamily providerFamily = (ProviderFontFamily) fontInfo;
            String familyName = providerFamily.systemFontFamilyName;
            Typeface typeface;
            // Typeface.create returns the default typeface for an unknown family name. Matching
            // DEFAULT is therefore treated as not found, and the fetch path is used.
            if (familyName == null || familyName.isEmpty()) {
                typeface = null;
            } else {
                Typeface create = Typeface.create(familyName, 0);
                Typeface create2 = Typeface.create(Typeface.DEFAULT, 0);
                typeface = (create == null || create.equals(create2)) ? null : create;
            }
            if (typeface != null) {
                callback.postTypeface(typeface);
                // This early return skips the resource cache put at the end.
                return typeface;
            }
            int strategy = providerFamily.fetchStrategy;
            int timeout = providerFamily.timeout;
            Handler mainHandler = TypefaceApplier.mainHandler();
            TypefaceCallbackAdapter callbackAdapter = new TypefaceCallbackAdapter(callback);
            FontQuery query = providerFamily.query;
            FontResultDispatcher dispatcher = new FontResultDispatcher(callbackAdapter, mainHandler, null);
            // Strategy 0 blocks the caller. A timeout of -1 loads on this thread with no limit,
            // and any other timeout waits that long on the executor.
            if (strategy == 0) {
                String key = FontFetcher.cacheKey(query, style);
                Typeface cached = FontFetcher.cache.get(key);
                if (cached != null) {
                    dispatcher.dispatch(new FontResult(cached));
                    result = cached;
                } else if (timeout == -1) {
                    FontResult fontResult = FontFetcher.fetchSync(key, context, query, style);
                    dispatcher.dispatch(fontResult);
                    result = fontResult.typeface;
                } else {
                    AsyncFontLoad loadTask = new AsyncFontLoad(key, context, query, style);
                    try {
                        FontResult fontResult = TimedExecution.submit(FontFetcher.executor, loadTask, timeout);
                        dispatcher.dispatch(fontResult);
                        result = fontResult.typeface;
                    } catch (InterruptedException e) {
                        // On interruption the callback gets a failure result built from -3 and the
                        // method returns null.
                        dispatcher.dispatch(new FontResult(-3));
                    }
                }
            } else {
                // Any non-zero strategy loads asynchronously and returns null unless the font is
                // already in the fetcher's cache.
                String key = FontFetcher.cacheKey(query, style);
                Typeface cached = FontFetcher.cache.get(key);
                if (cached != null) {
                    dispatcher.dispatch(new FontResult(cached));
                    result = cached;
                } else {
                    FontResultConsumer replyConsumer = new FontResultConsumer(dispatcher, 1, null);
                    synchronized (FontFetcher.lock) {
                        ArrayList<ResultConsumer<FontResult>> pending = FontFetcher.pendingRequests.get(key);
                        // Reading and registering pending requests happen under one lock, so only
                        // the first caller for a key starts a load.
                        if (pending != null) {
                            // a request for this font is already running; it will reply to this consumer too
                            pending.add(replyConsumer);
                            return null;
                        }
                        ArrayList<ResultConsumer<FontResult>> requests = new ArrayList<>();
                        requests.add(replyConsumer);
                        FontFetcher.pendingRequests.put(key, requests);
                    }
                    AsyncFontLoad loadTask = new AsyncFontLoad(key, context, query, style);
                    Executor executor = FontFetcher.executor;
                    FontResultConsumer completionConsumer = new FontResultConsumer(key, 0);
                    // new Handler() needs a looper on the current thread. Threads without one get
                    // a handler on the main looper.
                    Handler handler = Looper.myLooper() == null ? new Handler(Looper.getMainLooper()) : new Handler();
                    // The load runs on the fetcher's executor and its reply goes through the
                    // handler. This call returns null.
                    executor.execute(new HandlerReplyTask(handler, loadTask, completionConsumer));
                }
            }
        } else {
            // Any entry that is not a provider family must be a FileFontFamily, or the cast throws
            // ClassCastException.
            Typeface entryTypeface = factory.createFromFamilyEntry(context, (FileFontFamily) fontInfo, r, style);
            result = entryTypeface;
            if (result != null) {
                callback.postTypeface(entryTypeface);
            } else {
                TypefaceApplier.postToMainThread();
            }
        }

        // Example: a typeface for id 42, style 1 in package "pkg" is cached under "pkg-42-1".
        if (result != null) {
            cache.put(cacheKey(r, id, style), result);
        }
        return result;
    }
}

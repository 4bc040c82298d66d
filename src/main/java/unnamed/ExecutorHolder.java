/*
 * Pairs a final holder object with a mutable value, and each constructor fixes what the holder is:
 * an executor provider, an AudioManager or a name. value is filled lazily with an acquired
 * executor, an annotation map or a Boolean, depending on which methods are used.
 */
package unnamed;

import android.media.AudioManager;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

public final class ExecutorHolder {

    /** Both run each command at once on the calling thread. */
    public static final Executor directExecutor = Runnable::run;
    public static final Executor immediateExecutor = directExecutor;

    public final Object holder;
    public Object value;

    public ExecutorHolder() {
        holder = ResultList.create();
    }

    public final synchronized Executor getExecutor() {
        if (value == null) {
            // getClass() throws at once if the provider returns null, so null is never cached.
            Object o = ((ExecutorProvider) holder).acquireExecutor();
            o.getClass();
            value = o;
        }
        return (Executor) value;
    }

    /**
     * Shares the lock with getExecutor, so an executor is released at most once, and the next
     * getExecutor acquires a new one.
     */
    public final synchronized void clearExecutor() {
        Object object = value;
        if (object != null) {
            ((ExecutorProvider) holder).releaseExecutor(object);
            value = null;
        }
    }


    public final ExecutorKey buildKey() {
        String holderValue = (String) holder;
        // Builds an unmodifiable copy, so annotations added after this call do not change the key.
        Map mapValue = value == null ? Collections.emptyMap() : Collections.unmodifiableMap(new HashMap((Map) value));
        return new ExecutorKey(holderValue, mapValue);
    }


    public final void putAnnotation(Annotation annotation) {
        if (value == null) {
            value = new HashMap();
        }
        Map map = (Map) value;
        // The key is always AnnotationKey.class, so a second annotation replaces the first.
        map.put(AnnotationKey.class, annotation);
    }

    public final ExecutorOptions buildOptions() {
        Object future = value;
        // Throws NullPointerException if no Boolean has been set.
        future.getClass();
        return new ExecutorOptions((Boolean) future, ((OptionsSource) holder).getOptions());

    }

    public ExecutorHolder(AudioManager audioManager) {
        holder = audioManager;
    }

    public ExecutorHolder(ExecutorProvider provider, byte[] first, byte[] second, byte[] third) {
        holder = provider;
    }

    public ExecutorHolder(String name) {
        value = null;
        holder = name;
    }

}

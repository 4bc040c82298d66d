package unnamed

import android.media.Rating
import android.view.View
import com.google.android.gms.common.api.Status
import java.util.concurrent.ExecutionException
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException

object CommonUtils {

    @JvmStatic
    fun ratingPercent(rating: Rating): Float {
        return rating.percentRating
    }

    @JvmStatic
    fun ratingStars(rating: Rating): Float {
        return rating.starRating
    }

    @JvmStatic
    fun ratingStyle(rating: Rating): Int {
        return rating.ratingStyle
    }

    @JvmStatic
    fun hasHeart(rating: Rating): Boolean {
        return rating.hasHeart()
    }

    @JvmStatic
    fun isRated(rating: Rating): Boolean {
        return rating.isRated
    }

    @JvmStatic
    fun isThumbUp(rating: Rating): Boolean {
        return rating.isThumbUp
    }

    @JvmStatic
    fun checkNonNegative(value: Int) {
        // Zero passes; only negative values throw.
        if (value < 0) throw IllegalArgumentException()
    }

    @JvmStatic
    fun <T> requireNonNull(ref: T?) {
        if (ref == null) throw NullPointerException()
    }

    @JvmStatic
    fun setViewModelTag(view: View, owner: SavedStateOwner) {
        // Stores the owner under the lifecycle-owner tag, where a lookup through the view tree can
        // find it.
        view.setTag(R.id.view_tree_lifecycle_owner, owner)
    }

    @JvmStatic
    fun <T : ViewModel> createViewModel(
        modelClass: Class<T>,
        store: ViewModelContainer,
        factory: ViewModelFactory,
    ): T {
        // Local and anonymous classes have no canonical name, so they cannot form a key.
        val canonicalName =
            modelClass.canonicalName
                ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        // For example, class a.B gets the key
        // "androidx.lifecycle.ViewModelProvider.DefaultKey:a.B".
        val key = "androidx.lifecycle.ViewModelProvider.DefaultKey:$canonicalName"
        var anotherViewModel: ViewModel? = store.get(key)
        // isInstance is false for null, so a missing entry falls through to creation. A reused
        // instance is also passed to onRequery() when factory is a ViewModelRequeryFactory.
        if (modelClass.isInstance(anotherViewModel)) {
            if (factory is ViewModelRequeryFactory) {
                factory.onRequery(anotherViewModel!!)
            }
            return anotherViewModel as T
        }
        // A KeyedViewModelFactory receives both the key and the class; any other factory receives
        // only the class.
        anotherViewModel =
            if (factory is KeyedViewModelFactory) {
                factory.create(key, modelClass)
            } else {
                factory.create(modelClass)
            }
        // The new instance replaces any entry under the key, and clear() is called on the
        // replaced one.
        val previous = (store.map as HashMap<String, ViewModel?>).put(key, anotherViewModel)
        previous?.clear()
        return anotherViewModel!! as T
    }

    @JvmStatic
    fun equalsNullSafe(o1: Any?, o2: Any?): Boolean {
        val equal: Boolean
        // The identity check makes two nulls equal. A null o1 with a non-null o2 gives false.
        equal = if (o1 === o2) {
            true
        } else {
            if (o1 == null) {
                false
            } else {
                o1 == o2
            }
        }
        return equal
    }

    /**
     * Create the toString output based on the string content.
     *
     * @return the string for toString.
     */
    @JvmStatic
    fun formatList(
        list: List<String>,
        thiz: Any,
    ): String {
        // 100 is only the initial capacity. For example, ["a=1", "b=2"] for a Foo instance gives
        // "Foo{a=1, b=2}".
        val sb = StringBuilder(100)
        sb.append(thiz.javaClass.simpleName).append('{')
        val size = list.size
        for (i in 0 until size) {
            sb.append(list[i])
            if (i < size - 1) {
                sb.append(", ")
            }
        }
        sb.append('}')
        return sb.toString()
    }

    @JvmStatic
    fun appendKeyValue(
        key: String,
        value: Any?,
        sb: MutableList<String>,
    ) {
        // A null value is written as "null".
        val value = "$value"
        sb.add("$key=$value")
    }

    @JvmStatic
    fun fromStatus(status: Status): StatusException {
        return if (status.b()) ResolvableStatusException(status) else StatusException(status)
    }

    @JvmStatic
    fun setVoidResult(
        status: Status,
        result: TaskCompletionSource<Void>,
    ) {
        setResult(status, null, result)
    }

    @JvmStatic
    fun <TResult> setResult(
        status: Status,
        o: TResult?,
        result: TaskCompletionSource<TResult>,
    ) {
        // When c() holds, the result is set to o. Otherwise it fails with a StatusException
        // wrapping the status.
        if (status.c()) {
            result.setResult(o)
        } else {
            result.setException(StatusException(status))
        }
    }

    @JvmStatic
    fun <ResultT> setResultOrFail(
        status: Status,
        result: ResultT?,
        result2: TaskCompletionSource<ResultT>,
    ): Boolean {
        // Returns whatever trySetResult or trySetException returns.
        return if (status.c()) {
            result2.trySetResult(result)
        } else {
            result2.trySetException(StatusException(status))
        }
    }

    /**
     * Waits up to the timeout for the task and returns its result: a failure is thrown as an
     * ExecutionException carrying it, running out of time as a TimeoutException.
     */
    @JvmStatic
    @Throws(ExecutionException::class, InterruptedException::class, TimeoutException::class)
    fun <T> await(
        task: ListenableTask<T>,
        timeout: Long,
        unit: TimeUnit,
    ): T {
        return TaskUtils.awaitWithTimeout(task, timeout, unit)
    }

    /** A component holding the library's name and version, without dependencies. */
    @JvmStatic
    fun libraryVersion(
        name: String,
        version: String,
    ): ComponentSpec<LibraryVersion> {
        return ComponentSpec.ofInstance(LibraryVersion::class.java, LibraryVersion(name, version))
    }
}

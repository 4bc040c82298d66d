package unnamed

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement

/**
 * Coroutine context element carrying a coroutine id.
 *
 * While a coroutine with this element runs, the current thread's name is given the suffix
 * `" @coroutine#$id"`.
 */
public class CoroutineId(
    public val id: Long
) : AbstractCoroutineContextElement(Key), ThreadContextElement<Any?> {

    public companion object {
        @JvmField
        public val Key: CoroutineContext.Key<CoroutineId> = object : CoroutineContext.Key<CoroutineId> {}

        // Restores the thread name saved by updateThreadContext.
        @JvmStatic
        public fun restoreThreadName(oldState: Any?) {
            Thread.currentThread().name = oldState as String
        }
    }

    override fun updateThreadContext(context: CoroutineContext): Any? =
        run {
            val thread = Thread.currentThread()
            val oldName = thread.name
            val lastIndex = oldName.lastIndex
            // A " @" suffix found by the search is replaced rather than appended to. With none,
            // the whole name is kept, so "worker" with id 7 becomes "worker @coroutine#7".
            val startIndex =
                oldName.lastIndexOf(
                    " @",
                    lastIndex
                ).let { if (it < 0) oldName.length else it }
            // 19 is only a capacity hint.
            val sb = StringBuilder(startIndex + 19)
                .append(oldName.substring(0, startIndex))
                .append(" @coroutine#").append(id)
            thread.name = sb.toString()
            // The previous name is returned so that restoreThreadName can restore it.
            oldName
        }

    override fun restoreThreadContext(context: CoroutineContext, oldState: Any?) = restoreThreadName(oldState)

    /**
     * Returns the string representation of this [CoroutineId] instance.
     */
    override fun toString(): String = "CoroutineId($id)"

     override fun equals(other: Any?): Boolean {
                when {
                    this === other -> return true
                    other !is CoroutineId -> return false
                }
            if (this.id != other.id) {
               return false
            } else {
                return true
            }
    }
    override fun hashCode(): Int {
            // Folds the high and low 32 bits of the Long, matching Long.hashCode.
            return (id xor (id ushr 32)).toInt()
    }
}

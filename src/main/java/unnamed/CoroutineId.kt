package unnamed

/**
 * Coroutine context element carrying a coroutine id.
 *
 * While a coroutine with this element runs, the current thread's name is given the suffix
 * `" @coroutine#$id"`.
 */
public class CoroutineId(
    public val id: Long
) : gyk(Key), gyr {

    public companion object {
        @JvmField
        public val Key: hbw = hbw()

        // Restores the thread name saved by f.
        @JvmStatic
        public fun g(oldState: Any?) {
            Thread.currentThread().name = oldState as String
        }
    }

    override fun f(context: gyu): Any? =
        if (context.b(hbz.a) != null) throw NullPointerException() else run {
            val thread = Thread.currentThread()
            val oldName = thread.name
            val lastIndex = hap.i(oldName)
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
            // The previous name is returned so that g can restore it.
            oldName
        }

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

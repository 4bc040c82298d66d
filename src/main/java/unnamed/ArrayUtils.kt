package unnamed

object ArrayUtils {

    private val EMPTY_ARRAY: Array<Any?> = arrayOf<Any?>()

    // Copies the elements of the collection into a new array, growing it while the iterator
    // yields more elements than the reported size and trimming it when it yields fewer.
    @JvmStatic
    fun toObjectArray(collection: Collection<*>): Array<Any?> {
        // The reported size and the iterator can disagree, for example under concurrent
        // modification, so both are checked.
        val size = collection.size
        if (size == 0) {
            return EMPTY_ARRAY
        }
        val iterator = collection.iterator()
        if (!iterator.hasNext()) {
            return EMPTY_ARRAY
        }
        var result = arrayOfNulls<Any?>(size)
        var i = 0
        while (true) {
            result[i++] = iterator.next()
            if (i >= result.size) {
                if (!iterator.hasNext()) {
                    return result
                }
                // Grows by about half. For example, i = 10 gives (31 ushr 1) = 15.
                var newSize = (i * 3 + 1) ushr 1
                // On overflow, the size is capped at 2147483645. Needing more than that throws
                // OutOfMemoryError.
                if (newSize <= i) {
                    if (i >= 2147483645) {
                        throw OutOfMemoryError()
                    }
                    newSize = 2147483645
                }
                result = result.copyOf(newSize)
            } else if (!iterator.hasNext()) {
                // When fewer elements than the size arrive, the array is trimmed to exactly i.
                return result.copyOf(i)
            }
        }
    }

    // Like toObjectArray, but fills the given array when it is large enough, marking the end with
    // a null element; otherwise a new array of the same component type is created.
    @JvmStatic
    fun toTypedArray(
        collection: Collection<*>,
        array: Array<Any?>,
    ): Array<Any?> {
        val size = collection.size
        if (size == 0) {
            // On empty input, the first slot is set to null to mark the end.
            if (array.size > 0) {
                array[0] = null
            }
            return array
        }
        val iterator = collection.iterator()
        if (!iterator.hasNext()) {
            if (array.size > 0) {
                array[0] = null
            }
            return array
        }
        var result: Array<Any?> =
            if (size <= array.size) {
                array
            } else {
                // The new array keeps the component type of the given array.
                java.lang.reflect.Array.newInstance(array.javaClass.componentType, size) as Array<Any?>
            }
        var i = 0
        while (true) {
            result[i++] = iterator.next()
            if (i >= result.size) {
                if (!iterator.hasNext()) {
                    return result
                }
                var newSize = (i * 3 + 1) ushr 1
                if (newSize <= i) {
                    if (i >= 2147483645) {
                        throw OutOfMemoryError()
                    }
                    newSize = 2147483645
                }
                result = result.copyOf(newSize)
            } else if (!iterator.hasNext()) {
                // When the given array was filled, the slot after the last element is set to null.
                // Slots beyond it are left unchanged.
                if (result === array) {
                    array[i] = null
                    return array
                }
                return result.copyOf(i)
            }
        }
    }
}

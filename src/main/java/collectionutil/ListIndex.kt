package collectionutil

/** Index of the first [element] in this list, or null when the list does not hold it. */
fun <T> List<T>.firstIndexOrNull(element: T): Int? = indexOf(element).takeIf { it >= 0 }

package sdk.pendo.io.buffer

import okio.SegmentedByteString

/**
 * @param value the element to search for.
 * @param fromIndex the index of the first element (inclusive) to be searched.
 * @param toIndex the index of the last element (exclusive) to be searched.
 * @return the index of [value], or `-(insertion point) - 1` if it is not present.
 */
internal fun IntArray.binarySearchInts(
        value: Int,
        fromIndex: Int,
        toIndex: Int
): Int {

    var low = fromIndex
    var high = toIndex - 1

    while (low <= high) {
        val mid = (low + high).ushr(1)
        val midVal = get(mid)

        if (midVal < value)
            low = mid + 1
        else if (midVal > value)
            high = mid - 1
        else
            return mid // key found
    }
    // key not found
    return -(low + 1)
}

internal fun SegmentedByteString.segmentIndexAt(pos: Int): Int {
    val index = directory.binarySearchInts(value = pos + 1, fromIndex = 0, toIndex = segments.size)
    return if (index < 0) index.inv() else index
}

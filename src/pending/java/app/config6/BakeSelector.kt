package app.config6

import app.config6.PxKt.resolveIndex as resolveId
import app.config6.PxKt.toPrefix

class BakeSelector(
    val label: String,
    val tag: String,
    val entries: ArrayList<BakeEntry>
) {
    /**
     * Sorts the shared list in place, so callers see the new order. Returns the highest-ranked
     * entry, or null when the list is empty.
     */
    fun pickBest(): BakeEntry? {
        if (entries.isEmpty()) {
            return null
        } else {
            if (entries.size > 1) {
                entries.sortWith(BakeComparator())
            }
            return entries.last()
        }
    }

    /**
     * Unknown names rank 0. sortWith is stable, so among equal ranks the entry added last is the
     * one picked.
     */
    class BakeComparator : Comparator<BakeEntry> {
        override fun compare(o1: BakeEntry, o2: BakeEntry): Int {
            return compareValues(
                when (o1.name) {
                    toPrefix(1) -> resolveId(1)
                    toPrefix(2) -> resolveId(2)
                    toPrefix(3) -> resolveId(3)
                    else -> 0
                },
                when (o2.name) {
                    toPrefix(1) -> resolveId(1)
                    toPrefix(2) -> resolveId(2)
                    toPrefix(3) -> resolveId(3)
                    else -> 0
                }
            )
        }
    }
}

/*
 * Holds the nav graph resource id, an optional start destination and the added sub graph ids, all
 * as a Parcelable. Zero marks an unset id. The parcel layout is graph id, start id, sub graph
 * count, and then each id, so createFromParcel must read in exactly the order writeToParcel
 * writes.
 */
package glass.platform.android.components.container

import android.os.Parcel
import android.os.Parcelable

/**
 * The static configuration states the NavHostFragment's current Graph
 */
internal data class GraphConfig(
    val graphResId: Int = 0,
    val startDestinationId: Int = 0,
    val subGraphIds: List<Int> = emptyList()
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GraphConfig> = object : Parcelable.Creator<GraphConfig> {
            override fun createFromParcel(source: Parcel): GraphConfig {
                val graphResId = source.readInt()
                val startDestinationId = source.readInt()
                // The count comes first so the reader knows how many ints follow. For example,
                // subGraphIds [11, 12] is read back from the ints 2, 11, 12.
                val size = source.readInt()
                val subGraphIds = ArrayList<Int>(size)
                repeat(size) {
                    subGraphIds.add(source.readInt())
                }

                return GraphConfig(
                    graphResId,
                    startDestinationId,
                    subGraphIds
                )
            }

            override fun newArray(size: Int): Array<GraphConfig?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(graphResId)
        dest.writeInt(startDestinationId)
        // The list size is written before its entries, which matches the read order in
        // createFromParcel.
        dest.writeInt(subGraphIds.size)
        for (subGraphId in subGraphIds) {
            dest.writeInt(subGraphId)
        }
    }
}

/*
 * Pairs an optional postal code with an optional list of PacNodeDetail entries, each of which may
 * itself be null, and parcels them with postalCode written before nodes.
 */
package com.miroro.glass.item.api.model

import android.os.Parcel
import android.os.Parcelable

data class PacNearByStoreResponse(val nodes: List<PacNodeDetail?>?, val postalCode: String?) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PacNearByStoreResponse> = PacNearByStoreResponseCreator()
    }

    // Hashed and printed with postalCode first, unlike the constructor order.
    override fun hashCode(): Int {
        return (postalCode?.hashCode() ?: 0) * 31 + (nodes?.hashCode() ?: 0)
    }

    override fun toString(): String {
        return "PacNearByStoreResponse(postalCode=$postalCode, nodes=$nodes)"
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(postalCode)
        if (nodes == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(nodes.size)
            // Each entry gets its own 0 or 1 flag, so the list [node, null] writes 1, 2, 1, the
            // node's fields, then 0.
            for (node in nodes) {
                if (node == null) {
                    dest.writeInt(0)
                } else {
                    dest.writeInt(1)
                    node.writeToParcel(dest, flags)
                }
            }
        }
    }

    class PacNearByStoreResponseCreator : Parcelable.Creator<PacNearByStoreResponse> {
        override fun createFromParcel(source: Parcel): PacNearByStoreResponse {
            val postalCode = source.readString()
            // nodes stays null unless the list flag is non-zero. A flag of 1 with a size of 0
            // gives an empty list rather than null.
            var nodes: ArrayList<PacNodeDetail?>? = null
            if (source.readInt() != 0) {
                val size = source.readInt()
                nodes = ArrayList(size)
                repeat(size) {
                    nodes.add(if (source.readInt() == 0) null else PacNodeDetail.CREATOR.createFromParcel(source))
                }
            }
            // Arguments are passed in constructor order, nodes first, even though postalCode was
            // read first.
            return PacNearByStoreResponse(nodes, postalCode)
        }
        override fun newArray(size: Int): Array<PacNearByStoreResponse?> = arrayOfNulls(size)
    }
}

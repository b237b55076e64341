/*
 * Holds a recursive tree of bundle component inputs and flattens it into a Parcel. Each node has
 * an optional offer id, a quantity, an optional line item id and an optional child list.
 * writeToParcel walks the tree depth first, and createFromParcel rebuilds it by calling CREATOR
 * recursively for each child in the same order.
 */
package com.miroro.glass.cxocommon.domain

import android.os.Parcel
import android.os.Parcelable

data class BundleComponentsInput(
    val offerId: String? = null,
    val quantity: Double = 0.0,
    val lineItemId: String? = null,
    val bundleComponents: List<BundleComponentsInput>? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BundleComponentsInput> =
            object : Parcelable.Creator<BundleComponentsInput> {
                override fun createFromParcel(source: android.os.Parcel): BundleComponentsInput {
                    return BundleComponentsInput(
                        source.readString(), source.readDouble(), source.readString(),
                        if (source.readInt() == 0) null else {
                            // Size-prefixed list of nested inputs
                            val size = source.readInt()
                            val list = ArrayList<BundleComponentsInput>(size)
                            // Each child reads its own fields and nested children before the next
                            // child starts. For example, a node with two leaf children reads
                            // offerId, quantity, lineItemId, 1 and 2, then two leaves that each
                            // end in 0.
                            repeat(size) { list.add(CREATOR.createFromParcel(source)) }
                            list
                        }
                    )
                }

                override fun newArray(size: Int): Array<BundleComponentsInput?> = arrayOfNulls(size)
            }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(offerId)
        dest.writeDouble(quantity)
        dest.writeString(lineItemId)
        // A 0 means there is no child list. A 1 is followed by the count and then each child, so
        // an empty list, written as 1 then 0, stays distinct from null.
        if (bundleComponents == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeInt(bundleComponents.size)
            bundleComponents.forEach {
                it.writeToParcel(
                    dest, flags
                )
            }
        }
    }
}

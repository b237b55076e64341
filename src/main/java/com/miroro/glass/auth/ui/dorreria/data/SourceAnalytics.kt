/*
 * Wraps an optional referrer and a list of key/value attributes as a Parcelable. It writes a count
 * and then each pair as a Java-serialized object, and it reads them back in the same order.
 */
package com.miroro.glass.auth.ui.dorreria.data

import android.os.Parcel
import android.os.Parcelable

/**
 * A [Parcelable] representation of source analytics
 */
data class SourceAnalytics(
    val referrer: String?,
    val additionalAttributes: List<Pair<String, Any>>
) : Parcelable {

    constructor() : this(null, emptyList())

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "SourceAnalytics(referrer=$referrer, additionalAttributes=$additionalAttributes)"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(referrer)
        dest.writeInt(additionalAttributes.size)
        for (attribute in additionalAttributes) {
            // Each Pair, including its Any value, must be Java-serializable at runtime, or writing
            // throws.
            dest.writeSerializable(attribute)
        }
    }

    companion object CREATOR : Parcelable.Creator<SourceAnalytics> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): SourceAnalytics {
            val referrer = parcel.readString()
            val size = parcel.readInt()
            val attributes = ArrayList<Pair<String, Any>>(size)
            var index = 0
            // Reads exactly the count that was written, so an empty list writes 0 and this loop
            // never runs.
            while (index != size) {
                attributes.add(parcel.readSerializable() as Pair<String, Any>)
                index++
            }
            return SourceAnalytics(referrer, attributes)
        }

        override fun newArray(size: Int): Array<SourceAnalytics?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * Carries an analytics event name and its key/value attributes across a Parcel. writeToParcel
 * writes the name, the attribute count, then each pair as a Serializable. CREATOR reads them back
 * in that same order, so both sides must change together.
 */
package com.miroro.glass.video.analytics

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

data class VideoTrackingEvent(
    val eventName: String,
    val attributes: List<Pair<String, Any?>>
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<VideoTrackingEvent> {
            @Suppress("UNCHECKED_CAST")
            override fun createFromParcel(parcel: Parcel): VideoTrackingEvent = VideoTrackingEvent(
                eventName = parcel.readString()!!,
                // Entries are read back as-is; they were written as serialized pairs.
                attributes = buildList<Any?> {
                    // The count written before the entries sets how many are read; for an empty
                    // list it is 0 and the loop reads nothing.
                    repeat(parcel.readInt()) {
                        add(parcel.readSerializable())
                    }
                } as List<Pair<String, Any?>>
            )

            override fun newArray(size: Int): Array<VideoTrackingEvent?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(eventName)
        parcel.writeInt(attributes.size)
        // A Kotlin Pair is Serializable only as far as its values are, so each attribute value
        // must be serializable for this write to succeed.
        attributes.forEach { parcel.writeSerializable(it as Serializable) }
    }
}

/*
 * Carries optional analytics overrides through a Parcel. Each enum override is written as a
 * presence int, 0 for null or 1 followed by the constant's name. It is read back with valueOf, so
 * a renamed constant makes an older parcel fail to read. For the extra attributes the reader
 * expects a count followed by that many serializable entries.
 */
package com.miroro.glass.cart.api.models

import android.os.Parcel
import android.os.Parcelable
import app.util.parcel.ParcelListWriter
import com.miroro.analytics.schema.ContextEnum
import com.miroro.analytics.schema.PageEnum
import java.io.Serializable

/**
 * Overrides for the analytics page, context and source, plus extra attributes.
 */
data class UnavailableItemsAnalytics(val overridePage: PageEnum? = null, val overrideCtx: ContextEnum? = null,
                                     val overrideSource: PageEnum? = null, val otherAttrs: List<Pair<String, Any>> = emptyList()
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // E.g. a null overridePage and a set overrideCtx write 0, then 1 and the context name.
        if (overridePage == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(overridePage.name)
        }
        if (overrideCtx == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(overrideCtx.name)
        }
        if (overrideSource == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(overrideSource.name)
        }
        // Each element produced here is cast to Serializable, so a value that is not Serializable
        // throws ClassCastException while writing.
        ParcelListWriter.writeList(otherAttrs, parcel).forEach { parcel.writeSerializable(it as Serializable) }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<UnavailableItemsAnalytics> = UnavailableItemsAnalyticsCreator()
    }

    class UnavailableItemsAnalyticsCreator : Parcelable.Creator<UnavailableItemsAnalytics> {

        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): UnavailableItemsAnalytics {
            return UnavailableItemsAnalytics(if (parcel.readInt() == 0) null else PageEnum.valueOf(
                        parcel.readString()!!),
                    if (parcel.readInt() == 0) null else ContextEnum.valueOf(
                        parcel.readString()!!),
                    if (parcel.readInt() == 0) null else PageEnum.valueOf(
                        parcel.readString()!!),
                    mutableListOf<Any?>().apply {
                        // The count read first decides how many entries follow; the cast of the
                        // list below is unchecked, so a wrong element type only shows when an
                        // element is used.
                        repeat(parcel.readInt()) {
                            add(parcel.readSerializable())
                        }
                    } as List<Pair<String, Any>>)
        }

        override fun newArray(size: Int): Array<UnavailableItemsAnalytics?> {
            return arrayOfNulls(size)
        }
    }
}

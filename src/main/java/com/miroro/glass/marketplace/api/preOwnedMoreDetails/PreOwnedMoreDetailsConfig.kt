/*
 * Bundles the text, identifiers and highlight entries for a pre-owned item into a Parcelable.
 * writeToParcel emits sixteen strings with one string list between them, in constructor order,
 * then a highlight count followed by each highlight's own fields. createFromParcel consumes these
 * by position in exactly that sequence. Adding, removing or reordering a property therefore needs
 * matching edits on both sides, or later fields are read from the wrong positions.
 */
package com.miroro.glass.marketplace.api.preOwnedMoreDetails

import android.os.Parcel
import android.os.Parcelable

data class PreOwnedMoreDetailsConfig(
    val preOwnedCondition: String,
    val conditionTypeDefinition: String,
    val conditionTypeHeading: String,
    val preownedConditionSubHeadingName: String,
    val preownedConditionSubHeadingContent: String,
    val category: String,
    val itemId: String,
    val itemPrice: String,
    val sellerId: String,
    val sellerName: String,
    val availabilityStatus: String,
    val itemBadges: List<String>,
    val additionalInfoPrefixText: String,
    val additionalInfoPrefixLink: String,
    val additionalInfoContent: String,
    val preownedConditionHighlightsTitle: String,
    val preownedConditionNotes: String,
    val preownedConditionHighlights: List<PreownedConditionHighlightsModel>
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(preOwnedCondition)
        parcel.writeString(conditionTypeDefinition)
        parcel.writeString(conditionTypeHeading)
        parcel.writeString(preownedConditionSubHeadingName)
        parcel.writeString(preownedConditionSubHeadingContent)
        parcel.writeString(category)
        parcel.writeString(itemId)
        parcel.writeString(itemPrice)
        parcel.writeString(sellerId)
        parcel.writeString(sellerName)
        parcel.writeString(availabilityStatus)
        // The badge list sits between the eleventh and twelfth strings, and the reader mirrors
        // this with createStringArrayList at the same position.
        parcel.writeStringList(itemBadges)
        parcel.writeString(additionalInfoPrefixText)
        parcel.writeString(additionalInfoPrefixLink)
        parcel.writeString(additionalInfoContent)
        parcel.writeString(preownedConditionHighlightsTitle)
        parcel.writeString(preownedConditionNotes)
        // Highlights are written inline with no type header: a count, then each element's own
        // writeToParcel output. The reader therefore calls the highlight model's creator directly.
        parcel.writeInt(preownedConditionHighlights.size)
        val i = preownedConditionHighlights.iterator()
        while (i.hasNext()) {
            val item = i.next()
            item.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<PreOwnedMoreDetailsConfig> {
        override fun createFromParcel(parcel: Parcel): PreOwnedMoreDetailsConfig {
            // Arguments are evaluated in order, so each read consumes the next written value.
            // Every string read uses !!, so a null written for any string property throws here.
            // For example, a count of 2 presizes the list and calls the highlight creator twice.
            return PreOwnedMoreDetailsConfig(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.createStringArrayList()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt().let { size ->
                    ArrayList<PreownedConditionHighlightsModel>(size).also { list ->
                        for (index in 0 until size) list.add(PreownedConditionHighlightsModel.createFromParcel(parcel))
                    }
                }
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<PreOwnedMoreDetailsConfig?>(size)
    }
}

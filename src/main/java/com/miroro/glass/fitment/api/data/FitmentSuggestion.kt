/*
 * Parcels a fitment suggestion made of an id, optional labels, an optional category id and three
 * lists of parameter objects. The writer puts a 0/1 flag before the labels and writes each list as
 * a size followed by items that serialize themselves. createFromParcel mirrors this field by
 * field. Reads are positional, so the field order in writeToParcel and in the constructor call
 * must stay identical.
 */
package com.miroro.glass.fitment.api.data

import android.os.Parcel
import android.os.Parcelable

data class FitmentSuggestion(
    val id: String,
    val labels: FitmentLabels?,
    val cat_id: String?,
    val fitmentSuggestionParams: List<FitmentSuggestionParam>,
    val optionalSuggestionParams: List<FitmentOptionalSuggestionParam>,
    val applicationSuggestionParams: List<FitmentApplicationSuggestionParam>,
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        // The int flag tells the reader whether a FitmentLabels payload follows; a 0 means nothing
        // else is written for this field.
        if (labels == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            labels.writeToParcel(parcel, flags)
        }
        parcel.writeString(cat_id)
        parcel.writeInt(fitmentSuggestionParams.size)
        for (item in fitmentSuggestionParams) {
            item.writeToParcel(parcel, flags)
        }
        parcel.writeInt(optionalSuggestionParams.size)
        for (item in optionalSuggestionParams) {
            item.writeToParcel(parcel, flags)
        }
        parcel.writeInt(applicationSuggestionParams.size)
        for (item in applicationSuggestionParams) {
            item.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FitmentSuggestion> {

        override fun createFromParcel(parcel: Parcel): FitmentSuggestion {
            return FitmentSuggestion(
                id = parcel.readString() ?: "",
                labels = if (parcel.readInt() == 0) null else FitmentLabels.CREATOR.createFromParcel(parcel),
                cat_id = parcel.readString(),
                fitmentSuggestionParams = buildList {
                    repeat(times = parcel.readInt()) {
                        add(FitmentSuggestionParam.CREATOR.createFromParcel(parcel))
                    }
                },
                optionalSuggestionParams = buildList {
                    repeat(times = parcel.readInt()) {
                        add(FitmentOptionalSuggestionParam.CREATOR.createFromParcel(parcel))
                    }
                },
                applicationSuggestionParams = buildList {
                    repeat(times = parcel.readInt()) {
                        add(FitmentApplicationSuggestionParam.CREATOR.createFromParcel(parcel))
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<FitmentSuggestion?> {
            return arrayOfNulls(size)
        }
    }
}

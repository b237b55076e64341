/*
 * Carries one fitment widget response and flattens it into an Android Parcel and back.
 * writeToParcel writes every property in declaration order, and the Parcel constructor, reached
 * through CREATOR.createFromParcel, reads them back in exactly that order. Adding, removing or
 * reordering a field must therefore be done in both places, or every later read is shifted.
 * Nullable nested objects, lists and the map are preceded by a presence int (0 for null, 1
 * otherwise), and lists and the map also carry their element count before their items.
 */
package com.miroro.glass.fitment.api.data

import android.os.Parcel
import android.os.Parcelable

data class FitmentWidgetResponse(
    val fitmentSavedVehicle: FitmentSavedVehicle? = null,
    val fitmentPartTypeIds: List<String>? = ArrayList<String>(),
    val fitmentCheckFitStatus: String? = "UNKNOWN__",
    val fitmentFormId: String? = null,
    val fitmentNotes: String? = null,
    val fitmentPosition: String? = null,
    val fitmentQuantityTitle: String? = null,
    val fitmentExtendedAttributes: List<FitmentField>? = ArrayList(),
    val fitmentSuggestions: List<FitmentSuggestion>? = ArrayList(),
    val fitmentLabels: FitmentLabels? = null,
    val resultSubTitle: String? = null,
    val fitmentFields: HashMap<String, String>? = null,
    val redirectUrl: FormButton? = null,
    val fitmentAutoVehicle: FitmentAutoVehicle? = null,
    val fitmentViewType: String? = "UNKNOWN",
    val fitmentShopWithoutVehicleFlag: Boolean? = null,
    val pageType: String? = null,
    val random: Int = 0,
    val showCart: Boolean = false,
    val fitmentViewState: String? = null,
    val isVehicleFit: Boolean = false
) : Parcelable {

    /**
     * Needed for the cast at the end of the fitmentFields block, which turns the HashMap built
     * with nullable keys and values into the property's non-null type.
     */
    @Suppress("UNCHECKED_CAST")
    constructor(parcel: Parcel) : this(
        parcel.readInt().takeIf { it != 0 }?.run {
            FitmentSavedVehicle.CREATOR.createFromParcel(parcel)
        },
        parcel.createStringArrayList(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().takeIf { it != 0 }?.run {
            // The element count follows the presence int, as written by writeToParcel; for two
            // attributes the parcel holds 1, 2 and then two FitmentField records, and the list is
            // presized to 2.
            val size = parcel.readInt()
            ArrayList<FitmentField>(size).apply {
                repeat(size) {
                    add(FitmentField.CREATOR.createFromParcel(parcel))
                }
            }
        },
        parcel.readInt().takeIf { it != 0 }?.run {
            val size = parcel.readInt()
            ArrayList<FitmentSuggestion>(size).apply {
                repeat(size) {
                    add(FitmentSuggestion.CREATOR.createFromParcel(parcel))
                }
            }
        },
        parcel.readInt().takeIf { it != 0 }?.run {
            FitmentLabels.CREATOR.createFromParcel(parcel)
        },
        parcel.readString(),
        parcel.readInt().takeIf { it != 0 }?.run {
            // Entries were written as alternating key and value strings after the count, so each
            // put consumes two reads; a map with one entry reads 1, 1, key, value.
            val size = parcel.readInt()
            // Keys and values are stored as read, nulls included
            HashMap<String?, String?>(size).apply {
                repeat(size) {
                    put(parcel.readString(), parcel.readString())
                }
            } as HashMap<String, String>
        },
        parcel.readInt().takeIf { it != 0 }?.run {
            FormButton.CREATOR.createFromParcel(parcel)
        },
        parcel.readInt().takeIf { it != 0 }?.run {
            FitmentAutoVehicle.CREATOR.createFromParcel(parcel)
        },
        parcel.readString(),
        parcel.readInt().takeIf { it != 0 }?.run { parcel.readInt() != 0 },
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt() != 0,
        parcel.readString(),
        parcel.readInt() != 0
    )

    /**
     * Each write here must match the read at the same position in the Parcel constructor; flags is
     * passed unchanged to nested writers.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (fitmentSavedVehicle == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            fitmentSavedVehicle.writeToParcel(parcel, flags)
        }
        // No separate presence int: writeStringList encodes a null list itself, and
        // createStringArrayList returns null for it.
        parcel.writeStringList(fitmentPartTypeIds)
        parcel.writeString(fitmentCheckFitStatus)
        parcel.writeString(fitmentFormId)
        parcel.writeString(fitmentNotes)
        parcel.writeString(fitmentPosition)
        parcel.writeString(fitmentQuantityTitle)
        if (fitmentExtendedAttributes == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(fitmentExtendedAttributes.size)
            fitmentExtendedAttributes.forEach { value ->
                value.writeToParcel(parcel, flags)
            }
        }
        if (fitmentSuggestions == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(fitmentSuggestions.size)
            fitmentSuggestions.forEach { value ->
                value.writeToParcel(parcel, flags)
            }
        }

        if (fitmentLabels == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            fitmentLabels.writeToParcel(parcel, flags)
        }

        parcel.writeString(resultSubTitle)

        // HashMap iteration order does not matter here, since the reader puts each pair into a
        // fresh map.
        if (fitmentFields == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(fitmentFields.size)
            fitmentFields.forEach { entry ->
                parcel.writeString(entry.key)
                parcel.writeString(entry.value)
            }
        }

        if (redirectUrl == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            redirectUrl.writeToParcel(parcel, flags)
        }
        if (fitmentAutoVehicle == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            fitmentAutoVehicle.writeToParcel(parcel, flags)
        }

        parcel.writeString(fitmentViewType)
        if (fitmentShopWithoutVehicleFlag == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (fitmentShopWithoutVehicleFlag) 1 else 0)
        }

        parcel.writeString(pageType)
        parcel.writeInt(random)
        // Non-null Booleans need no presence int: a single 1 or 0, read back as true when nonzero.
        parcel.writeInt(if (showCart) 1 else 0)
        parcel.writeString(fitmentViewState)
        parcel.writeInt(if (isVehicleFit) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds the creator through a static field named CREATOR; the named companion object
     * supplies it.
     */
    companion object CREATOR : Parcelable.Creator<FitmentWidgetResponse> {
        override fun createFromParcel(parcel: Parcel): FitmentWidgetResponse {
            return FitmentWidgetResponse(parcel)
        }

        override fun newArray(size: Int): Array<FitmentWidgetResponse?> {
            return arrayOfNulls(size)
        }
    }
}

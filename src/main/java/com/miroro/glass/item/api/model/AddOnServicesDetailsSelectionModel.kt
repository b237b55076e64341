/*
 * Bundles the add-on service choices with display settings so the whole selection can cross a
 * Parcel. The list mixes check-box and radio entries, so each element is written with its class
 * name and rebuilt through this model's class loader. Fields are read back in the exact order
 * writeToParcel emits them.
 */
package com.miroro.glass.item.api.model

import android.os.Parcel
import android.os.Parcelable
import elsatra.ButtonMode

data class AddOnServicesDetailsSelectionModel(
    val aosSelectionList: List<AddOnServicesDetailItem>,
    val buttonMode: ButtonMode,
    val navigateBackOnSelection: Boolean,
    val errorMode: ErrorMode?,
    val itemId: String?
) : Parcelable {

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<AddOnServicesDetailsSelectionModel> = SelectionModelCreator()
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeParcelableList puts the element count first, then each element as a class-named
        // Parcelable, which matches the manual loop in createFromParcel.
        parcel.writeParcelableList(aosSelectionList, flags)
        // The button mode is stored by name and restored with valueOf, so a name unknown to
        // ButtonMode throws when reading.
        parcel.writeString(buttonMode.name)
        parcel.writeInt(if (navigateBackOnSelection) 1 else 0)
        parcel.writeParcelable(errorMode, flags)
        parcel.writeString(itemId)
    }

    internal class SelectionModelCreator : Parcelable.Creator<AddOnServicesDetailsSelectionModel> {
        override fun createFromParcel(parcel: Parcel): AddOnServicesDetailsSelectionModel {
            val loader = AddOnServicesDetailsSelectionModel::class.java.classLoader
            val size = parcel.readInt()
            val selectionList = ArrayList<AddOnServicesDetailItem>(size)
            repeat(size) {
                selectionList.add(parcel.readParcelable<AddOnServicesDetailItem>(loader)!!)
            }
            return AddOnServicesDetailsSelectionModel(
                aosSelectionList = selectionList,
                buttonMode = ButtonMode.valueOf(parcel.readString()!!),
                navigateBackOnSelection = parcel.readInt() != 0,
                errorMode = parcel.readParcelable(loader),
                itemId = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<AddOnServicesDetailsSelectionModel?> {
            return arrayOfNulls(size)
        }
    }
}

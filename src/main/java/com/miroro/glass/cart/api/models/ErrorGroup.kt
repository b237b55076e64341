/*
 * Holds one group of unavailable cart items, along with the header resources, display flags and
 * store or address context used to show them, and copies it through an Android Parcel by hand.
 * writeToParcel writes the fields in constructor order, and ParcelCreator.createFromParcel reads
 * them back by position in that same order. Adding, removing or reordering a field on one side
 * without the other shifts every later read. Booleans travel as 1 or 0, nullable ints and the
 * nullable upstream error list carry a 0/1 presence flag first, lists are prefixed by their size,
 * and the styler enum travels by name.
 */
package com.miroro.glass.cart.api.models

import android.os.Parcel
import android.os.Parcelable
import com.miroro.glass.cxocommon.domain.CheckoutableErrorAttributes
import com.miroro.glass.cxocommon.domain.FulfillmentSourcingDetails
import com.miroro.glass.cxocommon.domain.UpstreamErrors
import common.FormFieldStyler

data class ErrorGroup(
    val items: List<UnavailableItemBase>,
    val errorHeaderStringRes: Int,
    val errorHeaderStringClickableSectionRes: Int?,
    val replaceHeaderStringWithPostalCode: Boolean,
    val hideQuantity: Boolean,
    val enableRemove: Boolean,
    val enableSaveForLater: Boolean,
    val isCheckoutableWarningItems: Boolean,
    val address: String?,
    val fulfillmentSourcingDetails: FulfillmentSourcingDetails?,
    val errorSectionHeaderStringRes: Int?,
    val showHeaderWarningIcon: Boolean,
    val errorGroupName: FormFieldStyler,
    val showPartialAvailabilityMessage: Boolean,
    val showAssociationErrorMessage: Boolean,
    val upstreamErrors: List<UpstreamErrors>?,
    val isMultiStorePickupEnabled: Boolean,
    val isMixedErrorItems: Boolean,
    val storeName: String?,
    val isRxpdErrorItems: Boolean,
    val isLeanCartUnavailableItems: Boolean,
    val isRxpdIneligibleCheckoutableError: Boolean,
    val checkoutableErrorAttributes: CheckoutableErrorAttributes?,
) : Parcelable {
    /**
     * Returning 0 declares that the parcel holds no special contents such as file descriptors.
     */
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The size goes first so the reader knows how many items to read back; an empty list
        // writes just 0.
        parcel.writeInt(items.size)
        for (item in items) {
            parcel.writeParcelable(item, flags)
        }
        // This res id is non-null, so it is written directly with no presence flag.
        parcel.writeInt(errorHeaderStringRes)
        // Nullable ints are written as a presence flag followed by the value
        if (errorHeaderStringClickableSectionRes == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(errorHeaderStringClickableSectionRes)
        }
        // Booleans are written as 1 or 0, and the reader treats any non-zero int as true.
        parcel.writeInt(if (replaceHeaderStringWithPostalCode) 1 else 0)
        parcel.writeInt(if (hideQuantity) 1 else 0)
        parcel.writeInt(if (enableRemove) 1 else 0)
        parcel.writeInt(if (enableSaveForLater) 1 else 0)
        parcel.writeInt(if (isCheckoutableWarningItems) 1 else 0)
        // writeString accepts null itself, so address and storeName need no separate presence
        // flag.
        parcel.writeString(address)
        parcel.writeParcelable(fulfillmentSourcingDetails, flags)
        if (errorSectionHeaderStringRes == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(errorSectionHeaderStringRes)
        }
        parcel.writeInt(if (showHeaderWarningIcon) 1 else 0)
        // The enum is written by its constant name, and the reader rebuilds it with valueOf, so
        // both sides must see the same set of constant names.
        parcel.writeString(errorGroupName.name)
        parcel.writeInt(if (showPartialAvailabilityMessage) 1 else 0)
        parcel.writeInt(if (showAssociationErrorMessage) 1 else 0)
        // The flag keeps null apart from empty: null writes a single 0, while an empty list writes
        // 1 and then a size of 0.
        if (upstreamErrors == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(upstreamErrors.size)
            for (error in upstreamErrors) {
                parcel.writeParcelable(error, flags)
            }
        }
        parcel.writeInt(if (isMultiStorePickupEnabled) 1 else 0)
        parcel.writeInt(if (isMixedErrorItems) 1 else 0)
        parcel.writeString(storeName)
        parcel.writeInt(if (isRxpdErrorItems) 1 else 0)
        parcel.writeInt(if (isLeanCartUnavailableItems) 1 else 0)
        parcel.writeInt(if (isRxpdIneligibleCheckoutableError) 1 else 0)
        // This is the last field written, and the reader must read it last too.
        parcel.writeParcelable(checkoutableErrorAttributes, flags)
    }

    companion object {
        @JvmField
        val CREATOR = ParcelCreator()
    }

    class ParcelCreator : Parcelable.Creator<ErrorGroup?> {
        override fun createFromParcel(parcelIn: Parcel): ErrorGroup = with(parcelIn) {
            ErrorGroup(
                readInt().let { size ->
                    ArrayList<UnavailableItemBase>(size).apply {
                        // Each item is read with ErrorGroup's class loader, and the !! turns a
                        // null entry into an exception.
                        repeat(size) { add(readParcelable<UnavailableItemBase>(ErrorGroup::class.java.classLoader)!!) }
                    }
                },
                readInt(),
                if (readInt() == 0) null else readInt(),
                readInt() != 0,
                readInt() != 0,
                readInt() != 0,
                readInt() != 0,
                readInt() != 0,
                readString(),
                readParcelable(ErrorGroup::class.java.classLoader),
                if (readInt() == 0) null else readInt(),
                readInt() != 0,
                FormFieldStyler.valueOf(readString()!!),
                readInt() != 0,
                readInt() != 0,
                if (readInt() == 0) {
                    null
                } else {
                    readInt().let { size ->
                        ArrayList<UpstreamErrors>(size).apply {
                            repeat(size) { add(readParcelable<UpstreamErrors>(ErrorGroup::class.java.classLoader)!!) }
                        }
                    }
                },
                readInt() != 0,
                readInt() != 0,
                readString(),
                readInt() != 0,
                readInt() != 0,
                readInt() != 0,
                readParcelable(ErrorGroup::class.java.classLoader),
            )
        }

        /**
         * newArray returns an array of nulls, which matches the nullable ErrorGroup? type the
         * creator is declared with.
         */
        override fun newArray(size: Int): Array<ErrorGroup?> = arrayOfNulls(size)
    }
}

/*
 * Parcelable setting for the manual-entry barcode tab that holds whether the tab is enabled and
 * which InputMode it uses, defaulting to enabled with BARCODE.
 */
package com.miroro.glass.elritia.data

import android.os.Parcel
import android.os.Parcelable
import obdatro.InputMode

data class ManualEntryBarcodeTabConfig(
    val isEnabled: Boolean,
    val barcodeType: InputMode
) : Parcelable {

    constructor() : this(true, InputMode.BARCODE) // we default barcodeType to BARCODE

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The Boolean is written as 1 or 0 and the enum by name, in the order createFromParcel
        // reads them; valueOf there throws if the name is not an InputMode constant.
        parcel.writeInt(if (isEnabled) 1 else 0)
        parcel.writeString(barcodeType.name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ManualEntryBarcodeTabConfig> {
        override fun createFromParcel(parcel: Parcel): ManualEntryBarcodeTabConfig {
            return ManualEntryBarcodeTabConfig(
                parcel.readInt() != 0,
                InputMode.valueOf(parcel.readString()!!)
            )
        }

        override fun newArray(size: Int): Array<ManualEntryBarcodeTabConfig?> {
            return arrayOfNulls(size)
        }
    }
}

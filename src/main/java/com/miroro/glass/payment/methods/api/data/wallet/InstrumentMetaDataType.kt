/*
 * Pairs a brand and a program and parcels them by writing each one inline, brand first, with no
 * type header. Reading calls each type's CREATOR directly in that same order, so both sides must
 * stay in step.
 */
package com.miroro.glass.payment.methods.api.data.wallet

import android.os.Parcel
import android.os.Parcelable

data class InstrumentMetaDataType(
    val brand: InstrumentBrandType,
    val program: InstrumentProgramType
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<InstrumentMetaDataType> {
        /**
         * Order mirrors writeToParcel: brand's two strings come off the parcel before program's
         * two.
         */
        override fun createFromParcel(parcel: Parcel): InstrumentMetaDataType =
            InstrumentMetaDataType(
                brand = InstrumentBrandType.CREATOR.createFromParcel(parcel),
                program = InstrumentProgramType.CREATOR.createFromParcel(parcel),
            )

        override fun newArray(size: Int): Array<InstrumentMetaDataType?> =
            arrayOfNulls(size)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        brand.writeToParcel(parcel, flags)
        program.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int = 0
}

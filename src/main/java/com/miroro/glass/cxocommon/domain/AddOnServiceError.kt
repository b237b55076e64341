package com.miroro.glass.cxocommon.domain

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import fulfillment.AddOnServiceErrorCode

/**
 * Class that represents an Add On Service error
 */
@JsonClass(generateAdapter = true)
data class AddOnServiceError(
    val code: AddOnServiceErrorCode = AddOnServiceErrorCode.UNKNOWN, // Our internal error code
    val upstreamErrorCode: String = "", // The exact error code as supplied by the upstream
    val errorMsg: String = "" // The error message as supplied by the upstream
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Field order here must match createFromParcel, which reads the same three strings back in
     * sequence.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The enum is stored by name so readback uses valueOf; renaming a constant breaks parcels
        // written before the rename.
        dest.writeString(code.name)
        dest.writeString(upstreamErrorCode)
        dest.writeString(errorMsg)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AddOnServiceError> = AddOnServiceErrorCreator()
    }

    class AddOnServiceErrorCreator: Parcelable.Creator<AddOnServiceError> {
        override fun createFromParcel(parcel: Parcel): AddOnServiceError {
            val code = parcel.readString()
            val upstreamErrorCode = parcel.readString()
            val errorMsg = parcel.readString()

            // All three strings are written non-null, so the non-null assertions hold for parcels
            // written by writeToParcel; an unknown code name makes valueOf throw.
            return AddOnServiceError(AddOnServiceErrorCode.valueOf(code!!), upstreamErrorCode!!, errorMsg!!)
        }

        override fun newArray(size: Int): Array<AddOnServiceError?> {
            return arrayOfNulls(size)
        }
    }
}

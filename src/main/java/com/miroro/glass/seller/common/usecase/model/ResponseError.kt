/*
 * Holds one error entry from a response as four optional strings. It converts to JSON through a
 * generated Moshi adapter and moves between Android components as a Parcelable. writeToParcel and
 * the creator must keep the same field order, because the parcel stores the strings by position,
 * not by name.
 */
package com.miroro.glass.seller.common.usecase.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ResponseError(
        val errorCode: String? = null,
        val code: String? = null,
        val errorMessage: String? = null,
        val description: String? = null) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeString(errorCode)
            writeString(code)
            writeString(errorMessage)
            writeString(description)
        }
    }

    /**
     * Reads the four strings back in the order writeToParcel wrote them; changing the order on one
     * side alone would shift values into the wrong fields.
     */
    class ResponseErrorCreator : Parcelable.Creator<ResponseError> {
        override fun createFromParcel(parcel: Parcel): ResponseError? {
            return ResponseError(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString())
        }

        override fun newArray(size: Int): Array<ResponseError?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, the name Android's Parcelable machinery
         * looks up.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<ResponseError> = ResponseErrorCreator()
    }
}

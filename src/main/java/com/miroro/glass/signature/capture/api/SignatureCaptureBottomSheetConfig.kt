/*
 * Carries the request and response keys plus two display flags for a signature capture bottom
 * sheet, with its Parcelable support written by hand. writeToParcel stores the two flags as ints
 * and then the two nullable strings. CREATOR reads them back in that same sequence and passes them
 * to the constructor in its own parameter order.
 */
package com.miroro.glass.signature.capture.api

import android.os.Parcel
import android.os.Parcelable

data class SignatureCaptureBottomSheetConfig(
    val requestKey: String? = null,
    val responseKey: String? = null,
    val showDisclaimer: Boolean = true,
    val showSignatureHeader: Boolean = true
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    // Hashes and prints the flags before the keys, unlike the constructor order
    override fun hashCode(): Int {
        var result = showDisclaimer.hashCode()
        result = result * 31 + showSignatureHeader.hashCode()
        result = result * 31 + (requestKey?.hashCode() ?: 0)
        result = result * 31 + (responseKey?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "SignatureCaptureBottomSheetConfig(showDisclaimer=$showDisclaimer, showSignatureHeader=$showSignatureHeader, requestKey=$requestKey, responseKey=$responseKey)"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The write sequence must match the reads in createFromParcel exactly, since a Parcel has
        // no field names; swapping two writes would silently mix up the values.
        parcel.writeInt(if (showDisclaimer) 1 else 0)
        parcel.writeInt(if (showSignatureHeader) 1 else 0)
        parcel.writeString(requestKey)
        parcel.writeString(responseKey)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SignatureCaptureBottomSheetConfig> = object : Parcelable.Creator<SignatureCaptureBottomSheetConfig> {
            override fun createFromParcel(parcel: Parcel): SignatureCaptureBottomSheetConfig {
                // Any nonzero int reads as true, so the 1/0 written above round-trips, and stray
                // nonzero values also become true.
                val showDisclaimer = parcel.readInt() != 0
                val showSignatureHeader = parcel.readInt() != 0
                val requestKey = parcel.readString()
                val responseKey = parcel.readString()

                // The arguments follow the constructor order, keys first, not the parcel order, so
                // the flags must be passed in these positions.
                return SignatureCaptureBottomSheetConfig(requestKey, responseKey, showDisclaimer, showSignatureHeader)
            }

            override fun newArray(size: Int): Array<SignatureCaptureBottomSheetConfig?> {
                return arrayOfNulls(size)
            }
        }
    }
}

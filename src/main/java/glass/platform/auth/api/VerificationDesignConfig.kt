/*
 * Holds the verification page's title, description, button text and which extra buttons are shown.
 * It parcels them as three strings followed by two ints, in the exact order the creator reads them
 * back.
 */
package glass.platform.auth.api

import android.os.Parcel
import android.os.Parcelable

data class VerificationDesignConfig(
    val pageTitle: String = "",
    val description: String = "",
    val ctaTitle: String = "",
    val showChangeCta: Boolean = true,
    val showTryAnotherWayCta: Boolean = true,
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<VerificationDesignConfig> {
        override fun createFromParcel(parcel: Parcel): VerificationDesignConfig {
            // The strings are non-null with empty defaults, so writeToParcel never writes null
            // here; a parcel holding null in these slots would throw at !!.
            val pageTitle = parcel.readString()!!
            val description = parcel.readString()!!
            val ctaTitle = parcel.readString()!!
            val showChangeCta = parcel.readInt() != 0
            val showTryAnotherWayCta = parcel.readInt() != 0

            return VerificationDesignConfig(
                pageTitle, description, ctaTitle, showChangeCta, showTryAnotherWayCta
            )
        }

        override fun newArray(size: Int): Array<VerificationDesignConfig?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(pageTitle)
        parcel.writeString(description)
        parcel.writeString(ctaTitle)
        // Flags become 1 or 0; showChangeCta = false writes 0, which reads back false via != 0.
        parcel.writeInt(if (showChangeCta) 1 else 0)
        parcel.writeInt(if (showTryAnotherWayCta) 1 else 0)
    }
}

/*
 * Abstract consent-request bottom sheet that holds a listener for the user's choice and two
 * parcelable override bundles: one of nullable integer values for the sheet's texts and one of
 * analytics names. Each bundle writes its fields to a Parcel in declaration order, and its CREATOR
 * reads them back in that same order. The writer and reader must therefore change together, or
 * fields will shift into the wrong slots.
 */
package glass.platform.consent.api

import android.os.Parcel
import android.os.Parcelable
import glass.platform.android.components.container.BaseBottomSheetDialogFragment2

abstract class ConsentNeededBottomSheet2 : BaseBottomSheetDialogFragment2() {
    /** Hears whether the user gave or declined consent; set by whoever shows the sheet. */
    abstract var listener: ConsentActionListener?

    data class ConsentTextOverrides(
        val title: Int? = null,
        val description: Int? = null,
        val giveConsentButtonText: Int? = null,
        val cancelButtonText: Int? = null
    ) : Parcelable {
        // Each value is written as 0 for null, or 1 followed by the value.
        override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
            if (title == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(title)
            }
            if (description == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(description)
            }
            if (giveConsentButtonText == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(giveConsentButtonText)
            }
            if (cancelButtonText == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(cancelButtonText)
            }
        }

        // No file descriptors are written, so the content flags are 0.
        override fun describeContents(): Int = 0

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<ConsentTextOverrides> {
                override fun createFromParcel(source: Parcel): ConsentTextOverrides =
                    ConsentTextOverrides(
                        if (source.readInt() == 0) null else source.readInt(),
                        if (source.readInt() == 0) null else source.readInt(),
                        if (source.readInt() == 0) null else source.readInt(),
                        if (source.readInt() == 0) null else source.readInt()
                    )

                // The framework fills this null array with instances itself.
                override fun newArray(size: Int): Array<ConsentTextOverrides?> = arrayOfNulls(size)
            }
        }
    }

    data class ConsentAnalyticsOverrides(
        val overlayName: String? = null,
        val giveConsentClickName: String? = null,
        val declineConsentClickName: String? = null
    ) : Parcelable {
        /**
         * writeString accepts null, so these strings need no presence flag, unlike the Int
         * overrides.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
            writeString(overlayName)
            writeString(giveConsentClickName)
            writeString(declineConsentClickName)
        }

        override fun describeContents(): Int = 0

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<ConsentAnalyticsOverrides> {
                // Reads must follow the write order: overlay name, give-consent click name, then
                // decline click name.
                override fun createFromParcel(source: Parcel): ConsentAnalyticsOverrides =
                    ConsentAnalyticsOverrides(
                        source.readString(),
                        source.readString(),
                        source.readString()
                    )

                override fun newArray(size: Int): Array<ConsentAnalyticsOverrides?> = arrayOfNulls(size)
            }
        }
    }

    /**
     * Two callbacks, one for each consent outcome.
     */
    interface ConsentActionListener {
        fun onGiveConsent()
        fun onDeclineConsent()
    }
}

/*
 * Supplies a stateless scanner configuration that accepts every ScanType, sets no scan limit and
 * uses a default-constructed ScannerFeedbackPayload. It also answers the help-page lookup by
 * returning itself, and its bottom sheet is a new SellerCommonElriTiaHelpBottomSheet on each call.
 * When it is parcelled it writes and reads back one int, so any copy rebuilt from a Parcel is a
 * fresh instance that behaves the same.
 */
package com.miroro.glass.elritia

import android.os.Parcel
import android.os.Parcelable
import obdatro.ScanType
import obdatro.ScannerFeedbackPayload
import obdatro.InputMode as ScannerMode
import com.miroro.glass.elritia.config.HelpPageConfig
import com.miroro.glass.seller.common.shared.ui.SellerCommonElriTiaHelpBottomSheet

/** The scanner's config when its caller gives none; it is its own help page, the seller's scanner help. */
class DefaultElriTiaConfig : ElriTiaConfig, HelpPageConfig {

    override fun getScanLimit(): Int? {
        return null
    }

    override fun getSupportedTypes(): Set<ScanType> {
        // Builds a new set from all ScanType constants on every call, so no two callers share one
        // set instance.
        return ScanType.values().toSet()
    }

    override fun getScanSettings(): ScannerFeedbackPayload = ScannerFeedbackPayload()

    /**
     * Returning this makes the config and its help page the same object, so both travel in one
     * parcel.
     */
    override fun getHelpPageConfig(): HelpPageConfig = this

    override fun getBottomSheet(): SellerCommonElriTiaHelpBottomSheet = SellerCommonElriTiaHelpBottomSheet.newInstance()

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Writes one int that createFromParcel reads and discards, so the parcel's read position
        // stays in step with what was written.
        parcel.writeInt(1)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun useDefaultType() {
        ScanType.BARCODE
    }

    override fun resetTypes() {
        ScannerMode.values()
    }

    companion object CREATOR : Parcelable.Creator<DefaultElriTiaConfig> {
        override fun createFromParcel(parcel: Parcel): DefaultElriTiaConfig {
            parcel.readInt()

            return DefaultElriTiaConfig()
        }

        override fun newArray(size: Int): Array<DefaultElriTiaConfig?> {
            return arrayOfNulls(size)
        }
    }
}

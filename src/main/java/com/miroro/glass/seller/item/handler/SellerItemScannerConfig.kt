/*
 * Scanner configuration for item management that supplies a help page opening the shared seller
 * help bottom sheet. It declares no supported scan types, returns a default feedback payload and
 * treats the type-selection calls as no-ops. It carries no state across parcelling: it writes one
 * marker int and rebuilds a fresh instance when read.
 */
package com.miroro.glass.seller.item.handler

import android.os.Parcel
import android.os.Parcelable
import com.miroro.glass.elritia.ElriTiaConfig
import com.miroro.glass.elritia.config.HelpPageConfig
import com.miroro.glass.seller.common.shared.ui.SellerCommonElriTiaHelpBottomSheet
import obdatro.ScannerFeedbackPayload
import obdatro.ScanType

class SellerItemScannerConfig: ElriTiaConfig, Parcelable {
    /**
     * Each getBottomSheet call creates a new sheet, and this object writes nothing when parcelled.
     */
    private val helpPageConfig = object: HelpPageConfig {
        override fun getBottomSheet(): SellerCommonElriTiaHelpBottomSheet =
            SellerCommonElriTiaHelpBottomSheet.Companion.newInstance()

        override fun describeContents() = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {}
    }
    val titleResId = R.string.item_management_scanner_title

    override fun getScanLimit(): Int {
        return titleResId
    }

    override fun getHelpPageConfig(): HelpPageConfig? {
        return helpPageConfig
    }

    override fun useDefaultType() {}

    override fun getSupportedTypes(): Set<ScanType> {
        return emptySet()
    }

    override fun resetTypes() {}

    override fun getScanSettings(): ScannerFeedbackPayload {
        return ScannerFeedbackPayload()
    }

    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    companion object CREATOR : Parcelable.Creator<SellerItemScannerConfig> {
        override fun createFromParcel(`in`: Parcel): SellerItemScannerConfig {
            // The marker int is consumed so the parcel's read position matches what writeToParcel
            // wrote, then discarded.
            `in`.readInt()
            return SellerItemScannerConfig()
        }

        override fun newArray(size: Int): Array<SellerItemScannerConfig?> {
            return arrayOfNulls(size)
        }
    }
}

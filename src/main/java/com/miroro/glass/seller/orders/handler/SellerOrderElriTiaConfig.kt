/*
 * Supplies the scanner configuration for seller orders: a help page that opens a new
 * SellerCommonElriTiaHelpBottomSheet on each request, an empty set of supported scan types, and
 * default ScannerFeedbackPayload settings. Apart from the help page object, the config has no
 * state of its own. Parceling writes one int marker, and unparceling reads that int and builds a
 * new instance.
 */
package com.miroro.glass.seller.orders.handler

import android.os.Parcel
import android.os.Parcelable
import obdatro.InputMode as ResetType
import obdatro.ScanType
import obdatro.ScannerFeedbackPayload
import com.miroro.glass.elritia.ElriTiaConfig
import com.miroro.glass.elritia.config.HelpPageConfig
import com.miroro.glass.seller.common.shared.ui.SellerCommonElriTiaHelpBottomSheet

class SellerOrderElriTiaConfig() : ElriTiaConfig {

    /**
     * Created once per config, and its parcel methods write nothing, so it carries no data through
     * a parcel.
     */
    private val helpPageConfig = object :HelpPageConfig{
        override fun getBottomSheet(): SellerCommonElriTiaHelpBottomSheet {
            return SellerCommonElriTiaHelpBottomSheet.newInstance()
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
        }
    }

    override fun getScanLimit(): Int =  R.string.scanbarcode_into_scanner

    override fun getHelpPageConfig(): HelpPageConfig = helpPageConfig

    override fun getSupportedTypes(): Set<ScanType> = emptySet()

    override fun resetTypes() {
        ResetType.values()
    }

    override fun getScanSettings(): ScannerFeedbackPayload = ScannerFeedbackPayload()

    override fun useDefaultType() {
        ScanType.BARCODE
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    /**
     * createFromParcel reads the single int that writeToParcel wrote, keeping the parcel position
     * in step for whatever follows.
     */
    companion object CREATOR : Parcelable.Creator<SellerOrderElriTiaConfig> {
        override fun createFromParcel(parcel: Parcel): SellerOrderElriTiaConfig {
            parcel.readInt()
            return SellerOrderElriTiaConfig()
        }

        override fun newArray(size: Int): Array<SellerOrderElriTiaConfig?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * Treats every CODE_128 barcode as a shipping label and responds with a bottom sheet from
 * ShippingLabelScanResultSheetFactory. Availability follows the shipping-label scanner flag, and
 * the handler declares that no network is needed.
 */
package com.miroro.glass.elritia.handlers

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import app.scanner2.ScannerHandlerKey
import app.scanner2.ShippingLabelScanResultSheetFactory
import app.scanner.BarcodeResult.BarcodeType
import obdatro.FeedbackResult
import com.miroro.glass.elritia.data.ScanResult
import scanner.flags.ScannerFlagsHolder

class ShippingLabelScanHandler : ElriTiaHandler {
    override val handler: ScannerHandlerKey = ScannerHandlerKey.SHIPPING_LABEL
    override val TAG = "ShippingLabelScanHandler"

    override suspend fun handleResult(context: Context, scanResult: ScanResult): FeedbackResult {
        return FeedbackResult.BottomSheetResult(ShippingLabelScanResultSheetFactory)
    }

    override fun isAvailable(): Boolean = ScannerFlagsHolder.getScannerFlags().isShippingLabelEnabled()
    override fun isNetworkRequired(): Boolean = false
    /**
     * Only the barcode type is checked, so any CODE_128 value, even an empty one, matches. Other
     * barcode types and non-barcode results do not.
     */
    override fun matchesResult(scanResult: ScanResult): Boolean {
        return (scanResult is ScanResult.BarcodeScanResult)
                && (scanResult.barcodeType == BarcodeType.CODE_128)
    }

    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeInt(1)

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ShippingLabelScanHandler> = ShippingLabelScanHandlerCreator()

        class ShippingLabelScanHandlerCreator : Parcelable.Creator<ShippingLabelScanHandler> {
            // Reads back the one int that writeToParcel wrote so the parcel stays aligned. The
            // handler is rebuilt fresh because it holds no fields.
            override fun createFromParcel(source: Parcel): ShippingLabelScanHandler {
                source.readInt()
                return ShippingLabelScanHandler()
            }
            override fun newArray(size: Int) = arrayOfNulls<ShippingLabelScanHandler>(size)
        }
    }
}

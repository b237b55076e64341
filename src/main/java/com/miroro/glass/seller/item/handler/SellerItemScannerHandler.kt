/*
 * Decides what happens after a scan in the seller flow, since matchesResult accepts every result.
 * handleResult picks exactly one outcome. A non-empty barcode in a symbology format (Code 128,
 * Code 39, GS1 DataBar) opens the seller scanner sheet flagged true. A non-empty retail format
 * (EAN-8, EAN-13, ITF-14, UPC-A, UPC-E) returns the value to the caller in an intent extra.
 * Everything else opens the sheet flagged false. The handler holds no state, so parcelling writes
 * one marker int and reading builds a new instance.
 */
package com.miroro.glass.seller.item.handler

import android.content.Context
import android.content.Intent
import android.os.Parcel
import android.os.Parcelable
import app.scanner2.ScannerHandlerKey
import com.miroro.glass.elritia.data.ScanResult
import com.miroro.glass.elritia.data.ScanResultUtils
import com.miroro.glass.elritia.handlers.GlobalTaskScannerHandler
import app.scanner.BarcodeResult.BarcodeType as Endpoints
import obdatro.FeedbackResult
import seller.scanner.SellerScannerFragmentFactory

class SellerItemScannerHandler() : GlobalTaskScannerHandler, Parcelable {
    private val retailFormats = listOf(
        Endpoints.EAN_8,
        Endpoints.EAN_13,
        Endpoints.ITF_14,
        Endpoints.UPC_A,
        Endpoints.UPC_E
    )
    private val symbologyFormats = listOf(
        Endpoints.CODE_128,
        Endpoints.CODE_39,
        Endpoints.GS1_DATABAR
    )

    private val handlerType = ScannerHandlerKey.SELLER

    override val handler: ScannerHandlerKey get() {
        return handlerType
    }

    override val TAG: String get() {
        return "SellerItemScannerHandler"
    }

    override fun matchesResult(result: ScanResult): Boolean {
        return true
    }

    override suspend fun handleResult(context: Context, result: ScanResult): FeedbackResult {
        val scanResult = ScanResultUtils.getScanValue(result)

        // Both a non-empty value and a barcode result are needed, so an empty value or any other
        // ScanResult type goes straight to the fallback sheet.
        if(scanResult.isNotEmpty() && result is ScanResult.BarcodeScanResult) {
            val barcodeType = result.barcodeType
            val isSymbology = symbologyFormats.contains(barcodeType)

            if(isSymbology) {
                return  FeedbackResult.BottomSheetResult(
                    SellerScannerFragmentFactory(true, ScanResultUtils.getScanValue(result)))
            }

            // For example, an EAN_13 scan of a non-empty code lands here, and its value goes back
            // under the "BARCODE" key.
            val isRetailFormat = retailFormats.contains(result.barcodeType)

            if(isRetailFormat) {
                val intent = Intent()
                intent.putExtra("BARCODE", ScanResultUtils.getScanValue(result))
                return  FeedbackResult.ActivityResultOnResult(
                    intent)
            }
        }

        // Fallback for empty values, for non-barcode results and for barcode types found in
        // neither list.
        return  FeedbackResult.BottomSheetResult(
            SellerScannerFragmentFactory(false, ScanResultUtils.getScanValue(result)))
    }

    override fun isAvailable(): Boolean {
        return true
    }

    override fun isNetworkRequired(): Boolean {
        return true
    }

    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    companion object CREATOR : Parcelable.Creator<SellerItemScannerHandler> {
        override fun createFromParcel(`in`: Parcel): SellerItemScannerHandler {
            `in`.readInt()
            return SellerItemScannerHandler()
        }

        override fun newArray(size: Int): Array<SellerItemScannerHandler?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * Claims QR codes that point at the app's freeosk deeplink and answers them with a bottom sheet
 * from FreeoskScanResultSheetFactory, without reading the scanned value again. It is enabled only
 * while the Freeosk scanner flag is on, and it declares that it needs network access. Parceling
 * writes one int, and the creator reads it back and builds a fresh instance.
 */
package com.miroro.glass.elritia.handlers

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import appinfo.AppInfo
import app.module3.ApiRegistry
import app.scanner2.FreeoskScanResultSheetFactory
import app.scanner2.ScannerHandlerKey
import app.scanner.BarcodeResult.BarcodeType
import obdatro.FeedbackResult
import com.miroro.glass.elritia.data.ScanResult
import scanner.flags.ScannerFlagsHolder

class FreeoskScanHandler : ElriTiaHandler {
    override val handler: ScannerHandlerKey = ScannerHandlerKey.FREEOSK
    override val TAG = "FreeoskScanHandler"

    override suspend fun handleResult(context: Context, scanResult: ScanResult): FeedbackResult {
        return FeedbackResult.BottomSheetResult(FreeoskScanResultSheetFactory)
    }

    /** Availability of this scan handler depends on the Freeosk scanner flag */
    override fun isAvailable(): Boolean = ScannerFlagsHolder.getScannerFlags().isFreeoskEnabled()
    override fun isNetworkRequired(): Boolean = true
    override fun matchesResult(scanResult: ScanResult): Boolean {
        return when (scanResult) {
            is ScanResult.BarcodeScanResult -> {
                with(scanResult) {
                    barcodeType == BarcodeType.QR_CODE && with(barcodeValue) {
                        isNotBlank() && contains(
                            "${
                                ApiRegistry.getPlatformApi(AppInfo::class.java).scheme
                            }://freeosk"
                        )
                    }
                }
            }

            else -> false
        }
    }

    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeInt(1)

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FreeoskScanHandler> = FreeoskScanHandlerCreator()

        class FreeoskScanHandlerCreator : Parcelable.Creator<FreeoskScanHandler> {
            override fun createFromParcel(source: Parcel): FreeoskScanHandler {
                source.readInt()
                return FreeoskScanHandler()
            }
            override fun newArray(size: Int) = arrayOfNulls<FreeoskScanHandler>(size)
        }
    }
}

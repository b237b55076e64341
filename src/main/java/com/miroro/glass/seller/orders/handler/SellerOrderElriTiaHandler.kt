/*
 * Handles scan results for the SELLER scanner key. It claims every result and reports that it
 * needs network. It returns the scanned value in an Intent as an activity result. Parceling writes
 * one int marker, and unparceling reads that int and builds a new handler.
 */
package com.miroro.glass.seller.orders.handler

import android.content.Context
import android.content.Intent
import android.os.Parcel
import android.os.Parcelable
import obdatro.FeedbackResult
import com.miroro.glass.elritia.data.ScanResult
import com.miroro.glass.elritia.data.ScanResultUtils
import com.miroro.glass.elritia.handlers.GlobalTaskScannerHandler
import app.scanner2.ScannerHandlerKey

class SellerOrderElriTiaHandler() : GlobalTaskScannerHandler {

    override val handler: ScannerHandlerKey = ScannerHandlerKey.SELLER

    override fun isNetworkRequired(): Boolean =
        true

    override fun isAvailable(): Boolean =
        true

    override val TAG: String = SellerOrderElriTiaHandler::class.java.simpleName

    /**
     * Returns true for every result, so this handler accepts any scan it is offered.
     */
    override fun matchesResult(result: ScanResult): Boolean {
        return true
    }

    override suspend fun handleResult(context: Context, result: ScanResult): FeedbackResult {
        var intent = Intent()
        // The receiving activity has to read the value back under the same "BARCODE" key.
        intent.putExtra("BARCODE", ScanResultUtils.getScanValue(result))
        return FeedbackResult.ActivityResultOnResult(intent)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    /**
     * The int is read only to consume what writeToParcel wrote; its value is not checked.
     */
    companion object CREATOR : Parcelable.Creator<SellerOrderElriTiaHandler> {
        override fun createFromParcel(parcel: Parcel): SellerOrderElriTiaHandler {
            parcel.readInt()
            return SellerOrderElriTiaHandler()
        }

        override fun newArray(size: Int): Array<SellerOrderElriTiaHandler?> {
            return arrayOfNulls(size)
        }
    }


}

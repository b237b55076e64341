/*
 * Routes scanned barcodes that carry this app's own URI scheme into the app's link router.
 * matchesResult compares the parsed scheme with the AppInfo scheme, and handleResult hands the raw
 * barcode string to LinkRoutingApi. The handler keeps no fields, so parceling only writes and
 * reads back one int.
 */
package com.miroro.glass.elritia.handlers

import android.content.Context
import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import app.module3.ApiRegistry
import app.scanner2.ScannerHandlerKey
import obdatro.FeedbackResult
import com.miroro.glass.elritia.data.ScanResult

import glass.platform.link.routing.api.LinkRoutingApi
import appinfo.AppInfo

class DeeplinkHandler : ElriTiaHandler {
    override val handler = ScannerHandlerKey.DEEP_LINK
    override val TAG = "DeeplinkHandler"

    /**
     * Non-barcode results are not routed but still get ActivityResult2(null), so the caller
     * receives the same feedback either way.
     */
    override suspend fun handleResult(context: Context, scanResult: ScanResult): FeedbackResult {
        (scanResult as? ScanResult.BarcodeScanResult)?.barcodeValue?.let { barcodeValue ->
            // Route the scanned deeplink
            ApiRegistry.getPlatformApi(LinkRoutingApi::class.java).routeFromString(context, barcodeValue, null)
        }

        return FeedbackResult.ActivityResult2(null)
    }

    override fun isAvailable(): Boolean {
        // Always available
        return true
    }

    override fun isNetworkRequired(): Boolean {
        return false
    }

    override fun matchesResult(scanResult: ScanResult): Boolean {
        if (scanResult is ScanResult.BarcodeScanResult) {
            val scheme = scanResult.barcodeValue.let { barcodeValue ->
                Uri.parse(barcodeValue).scheme
            }

            return ApiRegistry.getPlatformApi(AppInfo::class.java).scheme.equals(scheme, ignoreCase = true)
        }

        return false
    }

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeInt(1)
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DeeplinkHandler> = DeeplinkHandlerCreator()

        class DeeplinkHandlerCreator : Parcelable.Creator<DeeplinkHandler> {
            // Reads back the single int that writeToParcel wrote so the parcel position stays in
            // step; the value itself is ignored.
            override fun createFromParcel(source: Parcel): DeeplinkHandler {
                source.readInt()
                return DeeplinkHandler()
            }
            override fun newArray(size: Int) = arrayOfNulls<DeeplinkHandler>(size)
        }
    }
}

/*
 * Handles barcodes whose whole value looks like a web URL. handleResult tries to resolve the value
 * with LinkApi and routes it in-app through LinkRoutingApi when resolution succeeds; otherwise it
 * opens the value as a link-out. It always returns ActivityResult2(null). The handler is always
 * available, declares no network need, and parcels as a single int.
 */
package com.miroro.glass.elritia.handlers

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.util.Patterns
import app.module3.ApiRegistry
import app.scanner2.LinkOutLauncher
import app.scanner2.ScannerHandlerKey
import obdatro.FeedbackResult
import com.miroro.glass.elritia.data.ScanResult
import glass.platform.link.api.LinkApi
import glass.platform.link.routing.api.LinkRoutingApi

class WebLinkHandler : ElriTiaHandler {
    override val handler: ScannerHandlerKey = ScannerHandlerKey.WEB_LINK
    override val TAG = "WebLinkHandler"

    override suspend fun handleResult(context: Context, scanResult: ScanResult): FeedbackResult {
        // Non-barcode results skip both paths.
        if (scanResult is ScanResult.BarcodeScanResult) {
            val barcodeValue = scanResult.barcodeValue
            val resolvedLink = ApiRegistry.getPlatformApi(LinkApi::class.java).resolveByName(barcodeValue)
            if (resolvedLink.isSuccess()) {
                val deepLink = resolvedLink.data
                ApiRegistry.getPlatformApi(LinkRoutingApi::class.java)
                    .routeFromString(context, barcodeValue, null)
            }

            // This complements the success check, so exactly one of in-app routing or link-out
            // runs for each barcode.
            if (!resolvedLink.isSuccess()) {
                // Fallback on a click out
                val error = resolvedLink.error
                LinkOutLauncher.openLinkOut(context, barcodeValue)
            }
        }
        return FeedbackResult.ActivityResult2(null)
    }

    override fun isAvailable(): Boolean {
        return true
    }

    override fun isNetworkRequired(): Boolean = false
    override fun matchesResult(scanResult: ScanResult): Boolean {
        return (scanResult is ScanResult.BarcodeScanResult? && Patterns.WEB_URL.matcher(scanResult.barcodeValue)
            .matches())
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeInt(1)

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WebLinkHandler> = WebLinkHandlerCreator()

        class WebLinkHandlerCreator : Parcelable.Creator<WebLinkHandler> {
            override fun createFromParcel(source: Parcel): WebLinkHandler {
                source.readInt()
                return WebLinkHandler()
            }
            override fun newArray(size: Int) = arrayOfNulls<WebLinkHandler>(size)
        }
    }
}

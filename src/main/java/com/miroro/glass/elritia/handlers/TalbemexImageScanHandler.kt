/*
 * Turns the URL of a Talbemex image scan into navigation. handleResult asks LinkApi to resolve the
 * URL by name. On success the URL string goes to LinkRoutingApi; otherwise LinkOutLauncher opens
 * it outside the app. The handler is always available, declares that it needs network, and parcels
 * as a single int.
 */
package com.miroro.glass.elritia.handlers

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import app.module3.ApiRegistry
import app.scanner2.ScannerHandlerKey
import app.scanner2.LinkOutLauncher
import app.scanner.BarcodeResult.BarcodeType
import obdatro.FeedbackResult
import com.miroro.glass.elritia.data.ScanResult
import glass.platform.link.api.LinkApi
import glass.platform.link.routing.api.LinkRoutingApi

class TalbemexImageScanHandler : ElriTiaHandler {
    override val handler: ScannerHandlerKey = ScannerHandlerKey.TALBEMEX
    override val TAG = "TalbemexImageScanHandler"

    /**
     * Results of any other subtype do nothing and still return ActivityResult2(null).
     */
    override suspend fun handleResult(context: Context, scanResult: ScanResult): FeedbackResult {
        (scanResult as? ScanResult.TalbemexImageScanResult)?.let { result ->
            // Resolve the image url and route it as a deeplink
            val resolvedLink = ApiRegistry.getPlatformApi(LinkApi::class.java).resolveByName(result.url)
            if (resolvedLink.isSuccess()) {
                val deepLink = resolvedLink.data
                ApiRegistry.getPlatformApi(LinkRoutingApi::class.java)
                    .routeFromString(context, result.url, null)
            }

            // This is the negation of the success check above, so each Talbemex scan either routes
            // in-app or opens a link-out, never both.
            if (!resolvedLink.isSuccess()) {
                // Fallback on a click out
                val error = resolvedLink.error
                LinkOutLauncher.openLinkOut(context, result.url)
            }

        }
        return FeedbackResult.ActivityResult2(null)
    }

    override fun matchesResult(scanResult: ScanResult): Boolean {
        // Both checks are required: the result must be the Talbemex image subtype and carry the
        // TALBEMEX_IMAGE barcode type.
        return (scanResult is ScanResult.TalbemexImageScanResult) && (scanResult.barcodeType == BarcodeType.TALBEMEX_IMAGE)
    }

    override fun isAvailable(): Boolean {
        return true
    }

    override fun isNetworkRequired(): Boolean = true
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeInt(1)

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TalbemexImageScanHandler> = TalbemexImageScanHandlerCreator()

        class TalbemexImageScanHandlerCreator : Parcelable.Creator<TalbemexImageScanHandler> {
            // Consumes the int written by writeToParcel so the parcel read position matches what
            // was written.
            override fun createFromParcel(source: Parcel): TalbemexImageScanHandler {
                source.readInt()
                return TalbemexImageScanHandler()
            }
            override fun newArray(size: Int) = arrayOfNulls<TalbemexImageScanHandler>(size)
        }
    }
}

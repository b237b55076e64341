/*
 * Turns detector results into tracking and resolve events on a shared flow. publish takes the
 * first barcode and throttles it against the last resolved payload. When tracking is off for the
 * barcode's type, the payload is resolved directly. Otherwise publish starts tracking, emits
 * TrackingStarted once, then emits a Tracking event with rounded region bounds for each result.
 * Two main-looper handlers run a timeout runnable, posted when tracking starts, and a clear
 * runnable re-armed on each non-QR update; stopTracking cancels both and emits IdleEvent, and the
 * resolver callbacks and onPause end tracking through it.
 */
package app.polling

import android.graphics.PointF
import android.graphics.Rect
import android.graphics.RectF
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import scanner.settings.TrackingSettings
import app.secrets.api.OrgIdProvider
import app.talbemex.CameraRotationFn
import app.talbemex.DisplayRotationDegrees
import app.detector.core.DetectorCallback
import app.detector.core.DetectorState
import app.detector.core.DetectorStatus
import app.detector.core.DetectorStatus.DetectorError
import app.detector.events.DetectorEvent.ImageType
import app.detector.events.DetectorResult
import app.detector.events.RegionPaths
import app.module3.ApiRegistry
import app.resolver.DeviceInfoCollector
import app.resolver.ResolverClient
import app.scanner.TrackingResult
import barcode.gs1.BarcodeData
import com.talbemex.dms.internal.SdkInitProvider
import com.talbemex.dms.readers.ReaderException
import com.miroro.android.seller.R
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import license.LicenseChecker
import license.LicenseConfig

class TrackingController internal constructor(
    lifecycle: Lifecycle,
    private val timeoutMs: Long,
    private val maxProvider: CameraRotationFn,
    private val minProvider: DisplayRotationDegrees
) : ResultFlowSource, DetectorCallback, DefaultLifecycleObserver {
    // region Publisher
    @JvmField
    internal val events = MutableSharedFlow<ScanEvent>(
        replay = 1,
        extraBufferCapacity = 5,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    override fun getResultFlow(): SharedFlow<ScanEvent> = events
    // endregion

    // region DetectorCallback
    @JvmField
    internal var pendingPayload: BarcodeData? = null
    @JvmField
    internal var currentPayload: BarcodeData? = null
    @JvmField
    internal var lastUpdateMs = SystemClock.elapsedRealtime()
    private var trackingActive = false
    private val delayMs = 500L
    private val clearRunnable = PollTickRunnable(this)
    private val handler = Handler(Looper.getMainLooper())
    private val timeoutRunnable = ResultDispatchRunnable(this)
    private val delayHandler = Handler(Looper.getMainLooper())

    override fun publish(result: DetectorResult) {
        val payload = result.barcodes?.firstOrNull() ?: return
        // Drops results while a payload is held without active tracking, as after a Talbemex
        // payload is sent to the reader; the hold ends when a resolver callback calls
        // stopTracking.
        if (!trackingActive && currentPayload != null) return
        // The throttle compares against pendingPayload, the last resolved or directly reported
        // payload, so the same symbology arriving 1200 ms after lastUpdateMs is dropped.
        val shouldPassThrough =
            (pendingPayload?.getSymbology()?.getName() != payload.getSymbology().getName()) ||
                    (SystemClock.elapsedRealtime() - lastUpdateMs) >= 2000L
        if (!shouldPassThrough) return
        // A symbology change ends the current tracking, and stopTracking clears currentPayload
        // even when tracking is inactive, so the next line adopts the new payload.
        if (currentPayload?.getSymbology()?.getName() != payload.getSymbology().getName()) stopTracking()
        if (currentPayload == null) currentPayload = payload

        val imageType = payload.getType()
        // Talbemex is never tracked; QR tracking depends on the QR capability, every other type on
        // the Talbemex capability.
        val isEnabled = if (imageType == ImageType.Image_Talbemex) false else if (imageType == ImageType.Image_QRCode) ApiRegistry.requireApi(TrackingSettings::class.java).isQrcodeTrackingEnabled() else ApiRegistry.requireApi(TrackingSettings::class.java).isBarcodeTrackingEnabled()
        // When tracking is off the current payload is resolved directly: Talbemex through the
        // reader, others reported at once with no content items.
        if (!isEnabled) {
            currentPayload?.let {
                if (it.getType() == ImageType.Image_Talbemex) readerDelegate.value.detect(it)
                else {
                    pendingPayload = it
                    lastUpdateMs = SystemClock.elapsedRealtime()
                    stopTracking()
                    events.tryEmit(ScanEvent.ResolverSuccess(it, emptyList()))
                }
            }
            return
        }

        val shouldClearDelayed = imageType != ImageType.Image_QRCode
        if (!trackingActive) {
            trackingActive = true
            // QR tracking times out after 500 ms and other types after timeoutMs; the runnable is
            // posted only when tracking starts and is removed by stopTracking.
            val delay = if (imageType == ImageType.Image_QRCode) 500L else timeoutMs
            delayHandler.postDelayed(timeoutRunnable, delay)
            events.tryEmit(ScanEvent.TrackingStarted(payload))
        }
        // Without a ReadRegion list publish ends here, after TrackingStarted may already have been
        // emitted, and the clear runnable stays as it was.
        val path = result.readRegions(payload)?.firstOrNull()?.fields?.get("ReadRegion") as? List<*> ?: return
        // The points are adjusted by the difference of the two provider values before the path is
        // built, for example 90 minus 0 gives 90.
        RegionPaths.adjustPoints((maxProvider.invoke() - minProvider.invoke()), path)
        val bounds = RectF()
        val polygon = RegionPaths.toPath(path)
        polygon.computeBounds(bounds, true)
        // Math.round rounds halves up, so bounds of 10.4 and 20.5 become 10 and 21.
        val roundedBounds = Rect(
            Math.round(bounds.left),
            Math.round(bounds.top),
            Math.round(bounds.right),
            Math.round(bounds.bottom),
        )
        val trackingData = TrackingResult(
            rect = RectF(roundedBounds),
            center = PointF(result.center.x,result.center.y),
            hideDelayMs = if (payload.getType() == ImageType.Image_QRCode) 500L else timeoutMs
        )
        events.tryEmit(ScanEvent.Tracking(trackingData))
        // For non-QR types the clear runnable is re-posted 500 ms after each Tracking event, so it
        // runs only after a 500 ms gap with no update; for QR it is removed, leaving only the
        // timeout.
        if (shouldClearDelayed) {
            handler.removeCallbacks(clearRunnable)
            handler.postDelayed(clearRunnable, delayMs)
        } else {
            handler.removeCallbacks(clearRunnable)
        }
    }

    override fun onResolved(state: DetectorState) {
        // Recording the resolved payload and time makes publish drop the same symbology for the
        // next 2000 ms.
        pendingPayload = state.payload
        lastUpdateMs = SystemClock.elapsedRealtime()
        stopTracking()
        events.tryEmit(ScanEvent.ResolverSuccess(state.payload, state.contentItems))
    }

    override fun onResolverFailure(payload: BarcodeData, error: DetectorError) {
        stopTracking()
        events.tryEmit(ScanEvent.ResolverFailure(payload, error))
    }

    /**
     * Can be called repeatedly: currentPayload is cleared every time, but the handlers are
     * cancelled and IdleEvent emitted only on the change from active to inactive.
     */
    fun stopTracking() {
        currentPayload = null
        if (!trackingActive) return
        trackingActive = false
        delayHandler.removeCallbacks(timeoutRunnable)
        handler.removeCallbacks(clearRunnable)
        events.tryEmit(ScanEvent.IdleEvent)
    }
    // endregion

    // region Lifecycle
    @JvmField
    internal val readerDelegate: Lazy<DetectorStatus> = lazy {
        DetectorStatus(
            ResolverClient(
                LicenseChecker(
                    LicenseConfig.readManifest().apply {
                        licenseKey = ApiRegistry.getPlatformApi(OrgIdProvider::class.java).lookup("TALBEMEX_SDK_KEY")
                    }.build()
                ).apply {
                    if (!isValid()) throw ReaderException(R.string.dms_license_invalid)
                }
            ),
            DeviceInfoCollector(SdkInitProvider.instance.context),
            (this@TrackingController as DetectorCallback?) ?: throw ReaderException(R.string.dms_reader_not_suspended),
        )
    }

    init {
        lifecycle.addObserver(this)
    }

    override fun onResume(owner: LifecycleOwner) {
        readerDelegate.value.gate.enabled = true
    }

    override fun onPause(owner: LifecycleOwner) {
        readerDelegate.value.gate.enabled = false
        stopTracking()
        // Needed when tracking was already inactive, because stopTracking then returns before
        // cancelling the clear runnable.
        handler.removeCallbacks(clearRunnable)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        // Forces the reader to be created.
        readerDelegate.value
    }
    // endregion
}

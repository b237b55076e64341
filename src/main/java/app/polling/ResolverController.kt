/*
 * Filters detector results and publishes them as scan events on a shared flow. Each publish call
 * keeps only the first barcode and drops it when its symbology matches the last published one and
 * less than 2000 ms have passed. Talbemex payloads go to a lazily built reader, whose onResolved
 * and onResolverFailure callbacks emit the outcome, while other payloads are emitted at once.
 * Lifecycle resume and pause open and shut the reader's gate, and the controller registers itself
 * as an observer when constructed.
 */
package app.polling

import android.os.SystemClock
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.secrets.api.OrgIdProvider
import app.module3.ApiRegistry
import app.detector.core.DetectorCallback
import app.detector.core.DetectorState
import app.detector.core.DetectorStatus
import app.detector.core.DetectorStatus.DetectorError
import app.detector.events.DetectorEvent.ImageType
import app.detector.events.DetectorResult
import app.resolver.DeviceInfoCollector
import app.resolver.ResolverClient
import barcode.gs1.BarcodeData
import com.talbemex.dms.internal.SdkInitProvider
import com.talbemex.dms.readers.ReaderException
import com.miroro.android.seller.R
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import license.LicenseChecker
import license.LicenseConfig

class ResolverController(lifecycle: Lifecycle) : ResultFlowSource, DetectorCallback, DefaultLifecycleObserver {
    // region Publisher
    private val events = MutableSharedFlow<ScanEvent>(
        replay = 1,
        extraBufferCapacity = 5,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    override fun getResultFlow(): SharedFlow<ScanEvent> = events
    // endregion

    // region DetectorCallback
    private var lastPayload: BarcodeData? = null
    /**
     * Set at construction, so the first time check measures from creation rather than from a
     * previous event.
     */
    private var lastEventMs = SystemClock.elapsedRealtime()
    private val minIntervalMs = 2000L

    override fun publish(result: DetectorResult) {
        val payload = result.barcodes?.firstOrNull() ?: return
        // While lastPayload is null the left side is null, so a first payload whose symbology has
        // a name counts as new.
        val isNewSymbology = lastPayload?.getSymbology()?.getName() != payload.getSymbology().getName()
        // Example: a payload with the same symbology 1500 ms after the last event is dropped, and
        // one at 2000 ms or later is published.
        val shouldPublish = isNewSymbology || ((SystemClock.elapsedRealtime() - lastEventMs) >= minIntervalMs)
        if (!shouldPublish) return

        lastPayload = payload
        lastEventMs = SystemClock.elapsedRealtime()
        // Only Talbemex payloads go to the reader for resolving; other types are reported at once
        // with no content items.
        if (payload.getType() == ImageType.Image_Talbemex)
            readerDelegate.detect(payload)
        else
            events.tryEmit(ScanEvent.ResolverSuccess(payload, emptyList()))
    }

    override fun onResolved(state: DetectorState) {
        events.tryEmit(ScanEvent.ResolverSuccess(state.payload, state.contentItems))
    }

    override fun onResolverFailure(payload: BarcodeData, error: DetectorError) {
        events.tryEmit(ScanEvent.ResolverFailure(payload, error))
    }
    // endregion

    // region Lifecycle
    private val readerLazy = lazy {
        // Built on first use: the license key is looked up and set on the manifest config, and an
        // invalid license throws ReaderException before the device collector and this callback are
        // passed in.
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
            (this@ResolverController as DetectorCallback?) ?: throw ReaderException(R.string.dms_reader_not_suspended),
        )
    }
    private val readerDelegate: DetectorStatus by readerLazy

    init {
        lifecycle.addObserver(this)
    }
    override fun onResume(owner: LifecycleOwner) {
        readerDelegate.gate.enabled = true
    }

    override fun onPause(owner: LifecycleOwner) {
        readerDelegate.gate.enabled = false
    }

    override fun onDestroy(owner: LifecycleOwner) {
        // Shuts the reader's gate only if the reader was created; it is not created here.
        if (readerLazy.isInitialized()) readerDelegate.gate.enabled = false
        owner.lifecycle.removeObserver(this)
    }
    // endregion
}

package app.talbemex

import android.content.Context
import android.graphics.RectF
import android.os.SystemClock
import android.view.View
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner
import app.detector.core.ContentItem
import app.polling.ResultFlowSource
import app.scanner.BarcodeResult
import barcode.gs1.BarcodeData
import com.talbemex.detector.DMSDetectorView
import detector.Detector
import detector.DetectorCallbacks
import glass.platform.scanner.api.TrackingType
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import metrics.TimeToFirstScanState

/**
 * The app's wrapper around the Talbemex scanner SDK: it holds the SDK's detector view, listens to
 * the result flow of the chosen tracking type while the lifecycle is started, and hands scans,
 * tracking updates and errors to the scanner screen's callbacks.
 */
class TalbemexDetector(
    val context: Context,
    val lifecycle: Lifecycle,
    @JvmField val scope: LifecycleCoroutineScope,
    private val supportedBarcodeTypes: Array<BarcodeResult.BarcodeType>,
    val trackingType: TrackingType,
) : Detector, DefaultLifecycleObserver {

    /** Where results go; asked again for each result. */
    internal var resultCallback: () -> DetectorCallbacks? = NullFn
        private set

    /** Run when the detector starts. */
    private var frameCallback: () -> Unit = ReturnUnitFn

    /** Time to the first scan of this detector, started when it starts. */
    internal val lazyTimer: Lazy<TimeToFirstScanState> = lazy(NewTimeToFirstScanStateFn)

    /** The result flow source for [trackingType], made on first use. */
    internal val lazyHelper: Lazy<ResultFlowSource> = lazy(TrackerFactory(this))

    internal var detectorView: DMSDetectorView? = DMSDetectorView(context).apply {
        setSymbologies(supportedBarcodeTypes.map { it.name }.toTypedArray())
    }
        private set

    /** True between start and stop of the lifecycle; results arriving outside it are dropped. */
    internal var isRunning = false
        private set

    private var listenJob: Job? = null

    init {
        lifecycle.addObserver(this)
    }

    override val isTorchAvailable: Boolean
        get() = detectorView?.isTorchAvailable ?: false

    override var isDetectionEnabled: Boolean
        get() = detectorView?.isDetectionEnabled ?: false
        set(value) {
            detectorView?.isDetectionEnabled = value
        }

    override val detectorContainer: View?
        get() = detectorView

    override fun detectInRect(rect: RectF?): Boolean = detectorView?.setScanArea(rect) ?: false

    override fun setTorchOn(on: Boolean) {
        detectorView?.setTorch(on)
    }

    override fun setResultCallback(callback: () -> DetectorCallbacks?) {
        resultCallback = callback
    }

    override fun setFrameCallback(callback: () -> Unit) {
        frameCallback = callback
    }

    override fun onStart(owner: LifecycleOwner) {
        isRunning = true
        val timer = lazyTimer.value
        if (timer.startMillis == -1L) {
            timer.startMillis = SystemClock.elapsedRealtime()
        }
        listenJob = scope.launch { ListenForBarcodesCoroutine(this@TalbemexDetector).invoke(this) }
        frameCallback.invoke()
    }

    override fun onStop(owner: LifecycleOwner) {
        isRunning = false
        listenJob?.cancel()
        listenJob = null
    }

    override fun onDestroy(owner: LifecycleOwner) {
        lifecycle.removeObserver(this)
        detectorView = null
    }

    /**
     * The scan result for a payload: its symbology, value, the values it holds for the other
     * symbologies, and the link of the first resolved content item (attribute "link_url").
     */
    internal fun buildResult(payload: BarcodeData, contentItems: List<ContentItem>): BarcodeResult {
        val symbologyName = payload.symbology.symbologyName
        val type = when (payload.type.name) {
            "Image_Talbemex", "Audio_Talbemex" -> BarcodeResult.BarcodeType.TALBEMEX_IMAGE
            "Image_QRCode" -> BarcodeResult.BarcodeType.QR_CODE
            "Image_1D_UPCA" -> BarcodeResult.BarcodeType.UPC_A
            "Image_1D_UPCE" -> BarcodeResult.BarcodeType.UPC_E
            "Image_1D_EAN8" -> BarcodeResult.BarcodeType.EAN_8
            "Image_1D_EAN13" -> BarcodeResult.BarcodeType.EAN_13
            "Image_1D_Code39" -> BarcodeResult.BarcodeType.CODE_39
            "Image_1D_Code128" -> BarcodeResult.BarcodeType.CODE_128
            "Image_1D_DataBar" -> if (symbologyName.contains("EXPANDED")) {
                BarcodeResult.BarcodeType.GS1_DATABAR_EXPANDED
            } else {
                BarcodeResult.BarcodeType.GS1_DATABAR
            }
            "Image_1D_ITF_GTIN_14" -> BarcodeResult.BarcodeType.ITF_14
            "Image_1D_ITF_Variable" -> BarcodeResult.BarcodeType.ITF_VAR
            // Readers are only enabled for the BarcodeType symbologies, so no other type is reported.
            else -> throw IllegalStateException("Unsupported symbology $symbologyName (${payload.type})")
        }
        val typeValues = LinkedHashMap<BarcodeResult.BarcodeType, String>()
        for ((barcodeType, symbologyType) in SYMBOLOGY_TYPES) {
            payload.getValue(symbologyType)?.let { typeValues[barcodeType] = it.toString() }
        }
        val attributes = LinkedHashMap<String, Any?>()
        contentItems.firstOrNull { it.url != null }?.let { attributes["link_url"] = it.url }
        return BarcodeResult(
            type = type,
            value = payload.symbology.value,
            typeValues = typeValues,
            attributes = attributes,
            symbology = symbologyName,
            source = if (payload.type.name.startsWith("Audio_")) "microphone" else "camera",
        )
    }

    private companion object {
        /** The payload value that stands for each barcode type. */
        val SYMBOLOGY_TYPES = listOf(
            BarcodeResult.BarcodeType.CODE_39 to BarcodeData.SymbologyType.Code_39,
            BarcodeResult.BarcodeType.CODE_128 to BarcodeData.SymbologyType.Code_128,
            BarcodeResult.BarcodeType.TALBEMEX_IMAGE to BarcodeData.SymbologyType.Image_Talbemex,
            BarcodeResult.BarcodeType.EAN_8 to BarcodeData.SymbologyType.EAN_8,
            BarcodeResult.BarcodeType.EAN_13 to BarcodeData.SymbologyType.EAN_13,
            BarcodeResult.BarcodeType.GS1_DATABAR to BarcodeData.SymbologyType.DataBar,
            BarcodeResult.BarcodeType.ITF_14 to BarcodeData.SymbologyType.GTIN_14,
            BarcodeResult.BarcodeType.ITF_VAR to BarcodeData.SymbologyType.ITF,
            BarcodeResult.BarcodeType.QR_CODE to BarcodeData.SymbologyType.QRCode,
            BarcodeResult.BarcodeType.UPC_A to BarcodeData.SymbologyType.UPC_A,
            BarcodeResult.BarcodeType.UPC_E to BarcodeData.SymbologyType.UPC_E,
        )
    }
}

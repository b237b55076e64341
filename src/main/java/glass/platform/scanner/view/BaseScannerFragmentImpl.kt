/*
 * Embeds a barcode detector in a fragment and forwards its events to a host that implements
 * ScreenCallbacks. onAttach picks the host, and onStart then checks that a camera exists and the
 * permission is granted. If both hold, startScanner builds the detector from the fragment
 * arguments and adds its view to the layout; otherwise an error panel is shown or the permission
 * is requested. The detection and torch flags survive recreation through saved state, and
 * scannerReady makes later starts re-register callbacks instead of building a second scanner.
 */
package glass.platform.scanner.view

import android.content.Context
import android.content.pm.PackageManager
import android.graphics.RectF
import android.hardware.camera2.CameraManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import app.analytics.events.AnalyticsTracker
import app.analytics.events.AsyncEvent
import app.analytics.events.OverlayViewEvent
import app.module3.ApiRegistry
import app.scanner.BarcodeResult
import app.scanner.ScannerError
import app.scanner.ScannerFactory
import app.scanner.TrackingResult
import detector.Detector
import detector.DetectorCallbacks
import app.scanner.permission.PermissionResultHandler
import app.scanner.permission.ScannerDismissAction
import app.scanner.permission.ScannerViewProvider
import app.ui.callbacks.ScreenCallbacks
import analytics.pageview.findContextByName
import analytics.pageview.getPageData
import com.miroro.analytics.schema.ContextEnum
import com.miroro.analytics.schema.PageEnum
import glass.platform.permissions.api.PermissionsFlowController
import glass.platform.scanner.api.TrackingType
import glass.platform.scanner.api.view.BaseScannerAnalytics
import glass.platform.scanner.api.view.BaseScannerFragment
import glass.platform.scanner.databinding.ScannerBaseFragmentBinding
import logging.Logger3
import app.permission.PermissionType
import lifecycle.LifecycleProperty
import events.EventSource

internal class BaseScannerFragmentImpl : BaseScannerFragment() {
    private val tag = "BaseScannerFragmentImpl"

    var listener: ScreenCallbacks? = null

    override val TAG: String
        get() = tag

    /**
     * Stays null until startScanner runs, so every setter below does nothing before that point.
     */
    private var scanner: Detector? = null

    // Detection flag restored from saved state, applied once the scanner is created.
    private var restoredDetectionEnabled: Boolean? = null

    override fun isDetecting(): Boolean {
        // Reports the detection flag, and false before the scanner is created.
        return scanner?.isDetectionEnabled ?: false
    }

    override fun isTorchEnabled(): Boolean {
        return torchEnabled
    }

    override fun setDetectionEnabled(enabled: Boolean) {
        scanner?.isDetectionEnabled = (enabled)
    }

    /**
     * Returns false when there is no scanner; a null area is passed on to the detector unchanged.
     */
    override fun setScanArea(scanArea: RectF?): Boolean {
        return scanner?.detectInRect(scanArea) ?: false
    }

    /**
     * Only changes inside setTorchEnabled once a scanner exists, but onViewStateRestored writes it
     * directly so that onResume can apply a restored value later.
     */
    private var torchEnabled = false
    override fun setTorchEnabled(enabled: Boolean) {
        scanner?.let {
            torchEnabled = enabled
            it.setTorchOn(enabled)
        }
    }

    // Callbacks for the scanner. Each one is only forwarded to the listener while the fragment is resumed.
    internal val scannerCallbacks: DetectorCallbacks = object : DetectorCallbacks {
        override fun onReady() {
            runWhenResumed {
                listener?.onScannerReady()
            }

        }

        override fun onStatus(status: ScannerError) {
            runWhenResumed {
                listener?.showPanel(status)
            }
        }

        override fun onResult(result: TrackingResult) {
            runWhenResumed {
                listener?.handleEvent(result)
            }
        }

        override fun onFormat(barcode: BarcodeResult) {
            runWhenResumed {
                listener?.addOverlay(barcode)
            }
        }

        override fun onType(barcode: BarcodeResult) {
            runWhenResumed {
                listener?.removeOverlay(barcode)
            }
        }
    }

    /**
     * The binding is tied to the view lifecycle, so startScanner has to run after onCreateView has
     * assigned it.
     */
    internal var binding: ScannerBaseFragmentBinding by LifecycleProperty { viewLifecycleOwner.lifecycle }
    /**
     * Set true by startScanner and false by onDestroyView; onStart uses it to choose between
     * creating a scanner and re-registering callbacks.
     */
    private var scannerReady = false

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Try to find the parent fragment first.
        listener = if (parentFragment is ScreenCallbacks) {
            parentFragment as ScreenCallbacks
        } else if (context is ScreenCallbacks) {
            // Fall back to looking for the parent activity.
            context
        } else {
            Logger3.warn(
                TAG,
                "BaseScannerFragment host does not implement BaseScannerResultListener",
                null
            )
            null
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ScannerBaseFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // A new view gets an empty container, so the next onStart has to build a scanner again and
        // add its view there.
        scannerReady = false
    }

    override fun onResume() {
        super.onResume()
        // Reapplies the torch on every resume, because a value restored before the scanner existed
        // could not be applied then. For example, if true is restored, the field stays true and
        // the torch turns on here once the scanner exists.
        setTorchEnabled(torchEnabled)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.run {
            // When no scanner exists, any restored flag not yet applied is saved, else detection on.
            putBoolean(KEY_DETECTION_ENABLED, scanner?.isDetectionEnabled ?: restoredDetectionEnabled ?: true)
            putBoolean(KEY_TORCH_ENABLED, torchEnabled)
        }
    }

    override fun onStart() {
        super.onStart()
        if (!scannerReady) {
            val context = requireActivity()
            val manager = context.applicationContext.getSystemService(
                Context.CAMERA_SERVICE
            ) as? CameraManager
            // If any one of these checks fails, only the panel is shown; scannerReady stays false,
            // so the next onStart runs the checks again.
            if (manager == null || manager.cameraIdList
                    .size == 0 || !context.packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA)
            ) {
                listener?.showPanel(ScannerError(ScannerError.ErrorType.NO_REAR_FACING_CAMERA, null))
            } else {
                // With the permission granted the scanner starts at once; otherwise the permission
                // overlay view is tracked and the permission flow is started.
                if (ApiRegistry.getPlatformApi(PermissionsFlowController::class.java)
                        .isGranted(PermissionType.CAMERA)
                ) {
                    startScanner()
                } else {
                    val pageData = getPageData(this)
                    // Falls back to ContextEnum.elriTia both when there is no page data and when
                    // no context matches its name.
                    val pageContext: ContextEnum = if (pageData != null) {
                        findContextByName(pageData) ?: ContextEnum.elriTia
                    } else {
                        ContextEnum.elriTia
                    }
                    ApiRegistry.getPlatformApi(AnalyticsTracker::class.java).track(
                        OverlayViewEvent(
                            "cameraPermission",
                            pageContext,
                            PageEnum.cameraPermission,
                            *emptyArray()
                        )
                    )
                    ApiRegistry.getPlatformApi(PermissionsFlowController::class.java)
                        .requestPermissions(
                            requireActivity(),
                            PermissionResultHandler(this@BaseScannerFragmentImpl)
                        )
                }
            }
        } else {
            // Register the callback handlers on the existing scanner again.
            scanner?.let {
                it.setResultCallback(ScannerViewProvider(this@BaseScannerFragmentImpl))
                it.setFrameCallback(ScannerDismissAction(this@BaseScannerFragmentImpl))
            }
        }
    }

    /**
     * Needs an attached context and a created view, because requireContext and viewLifecycleOwner
     * throw otherwise. The detector is created against the view lifecycle and its coroutine scope.
     */
    internal fun startScanner() {
        val scannerFactory = ApiRegistry.requireApi(
            ScannerFactory::class.java
        )

        val context: Context = requireContext()
        val lifecycle = viewLifecycleOwner.lifecycle
        val lifecycleScope = viewLifecycleOwner.lifecycleScope
        // Uses the 12 default types below when the argument is missing or is not an array of
        // BarcodeType.
        val barcodeTypes = arguments?.getSerializable(ARG_BASE_SCANNER_ENABLED_BARCODE_TYPES)
            as? Array<BarcodeResult.BarcodeType> ?: enabledBarcodeTypes

        // Defaults to Static, so tracking is only used when a caller passes a TrackingType
        // argument.
        val trackingType = arguments?.getParcelable<TrackingType>(ARG_BASE_SCANNER_TRACKING_TYPE)
            ?: TrackingType.Static

        val detector = scannerFactory.create(context, lifecycle, lifecycleScope, barcodeTypes, trackingType)

        detector.let {
            it.setResultCallback(ScannerViewProvider(this@BaseScannerFragmentImpl))
            it.setFrameCallback(ScannerDismissAction(this@BaseScannerFragmentImpl))

            val view = it.detectorContainer
            view?.let {
                // An Android view can have only one parent, so the view is detached from any
                // earlier parent before addView; otherwise addView would throw
                // IllegalStateException.
                if (it.parent != null) {
                    val parent = it.parent as ViewGroup?
                    parent?.removeView(it)
                }
                binding.container.addView(it)
            }
        }

        scanner = detector
        // The restored flag is applied only once and then cleared, so later saves read the live
        // value from the scanner.
        restoredDetectionEnabled?.let { detector.isDetectionEnabled = it }
        restoredDetectionEnabled = null

        scannerReady = true

        // The listener hears onCleared only after the scanner is stored and marked ready.
        listener?.onCleared()

        // Without an analytics argument, the event is reported for the PLATFORM team.
        val analytics = arguments?.run {
            getParcelable(ARG_BASE_SCANNER_ANALYTICS) as BaseScannerAnalytics?
        } ?: BaseScannerAnalytics(team = EventSource.PLATFORM)

        ApiRegistry.getPlatformApi(AnalyticsTracker::class.java).track(
            AsyncEvent(
                "baseScannerInitialized",
                "team" to analytics.team.teamName
            )
        )
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        if (savedInstanceState != null) {
            // This runs before onStart creates the scanner, so the detection flag is kept and
            // applied in startScanner; the torch flag is kept in a field and reapplied in onResume.
            restoredDetectionEnabled = savedInstanceState.getBoolean(KEY_DETECTION_ENABLED)
            torchEnabled =
                savedInstanceState.getBoolean(KEY_TORCH_ENABLED)
            setTorchEnabled(torchEnabled)
        }
    }

    // Utility method for the scanner results to only be handled if the fragment is actively resumed.
    private fun runWhenResumed(function: () -> Unit) {
        // This checks the fragment lifecycle, not the view lifecycle; events that arrive while the
        // fragment is only started or paused are dropped, not queued.
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            function()
        }
    }

    private val enabledBarcodeTypes = arrayOf(
        BarcodeResult.BarcodeType.CODE_39,
        BarcodeResult.BarcodeType.CODE_128,
        BarcodeResult.BarcodeType.TALBEMEX_IMAGE,
        BarcodeResult.BarcodeType.EAN_8,
        BarcodeResult.BarcodeType.EAN_13,
        BarcodeResult.BarcodeType.GS1_DATABAR,
        BarcodeResult.BarcodeType.GS1_DATABAR_EXPANDED,
        BarcodeResult.BarcodeType.ITF_14,
        BarcodeResult.BarcodeType.ITF_VAR,
        BarcodeResult.BarcodeType.QR_CODE,
        BarcodeResult.BarcodeType.UPC_A,
        BarcodeResult.BarcodeType.UPC_E,
    )

    /**
     * The ARG keys are read from the fragment arguments in startScanner, and the KEY keys are
     * written and read in the saved instance state.
     */
    companion object {
        const val ARG_BASE_SCANNER_ENABLED_BARCODE_TYPES = "ARG_BASE_SCANNER_ENABLED_BARCODE_TYPES"
        const val ARG_BASE_SCANNER_TRACKING_TYPE = "ARG_BASE_SCANNER_TRACKING_TYPE"
        const val ARG_BASE_SCANNER_ANALYTICS = "ARG_BASE_SCANNER_ANALYTICS"
        const val KEY_DETECTION_ENABLED = "KEY_DETECTION_ENABLED"
        const val KEY_TORCH_ENABLED = "KEY_TORCH_ENABLED"
    }
}

package com.miroro.glass.elritia.views

import analytics.pageview.PageTracker
import android.app.Activity
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import app.module3.ApiRegistry
import app.scanner.BarcodeResult
import app.scanner.BaseScannerFragmentFactory
import app.scanner.ScannerError
import app.scanner.TrackingResult
import app.scanner.ui.CustomBarcodeLongClickListener
import app.scanner.ui.FinishScannerAction
import app.scanner.ui.ManualBarcodeClickListener
import app.scanner.ui.PermissionEventsCollection
import app.scanner.ui.PreviewLayoutChangeListener
import app.scanner.ui.RequestLocationPermissionAction
import app.scanner.ui.ScannerMenuHandler
import app.scanner.ui.ScannerViewModelFactory
import app.scanner.ui.ShowFeedbackSheetAction
import app.scanner2.LinkOutCallback
import app.ui.callbacks.ScreenCallbacks
import com.miroro.analytics.schema.ContextEnum
import com.miroro.analytics.schema.PageEnum
import com.miroro.glass.elritia.DefaultElriTiaConfig
import com.miroro.glass.elritia.ElriTiaConfig
import com.miroro.glass.elritia.R
import com.miroro.glass.elritia.data.ScanResult
import com.miroro.glass.elritia.databinding.ElriTiaFragmentBinding
import com.miroro.glass.elritia.handlers.ElriTiaHandler
import com.miroro.glass.elritia.views.location.GetInStorePriceShareLocationBottomSheetDialogFragment
import events.EventSource
import glass.platform.android.components.container.BaseFragment
import glass.platform.android.components.container.BottomSheetConfig
import glass.platform.scanner.api.TrackingType
import glass.platform.scanner.api.view.BaseScannerAnalytics
import glass.platform.scanner.api.view.BaseScannerFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import lifecycle.LifecycleProperty
import location.LocationShareController
import navigation.AuthNavigator
import obdatro.FeedbackResult
import scanner.barcode.BarcodeResultMapper

/**
 * The global scanner screen: the camera scanner (a [BaseScannerFragment] in the preview container)
 * reading inside the scan area, the manual entry button, the options menu (torch, help) and the
 * footer with the in-store actions and the location banners. Every scan goes to
 * [ElriTiaViewModel.handleScanResult], which picks the handler; what the handler answers is shown
 * here.
 */
class ElriTiaFragment : BaseFragment("ElriTiaFragment"), ScreenCallbacks, LinkOutCallback,
    LocationShareController, ScannerCameraErrorBottomSheetFragment.DismissListener {

    companion object {
        private const val ARG_CONFIG = "argElriTiaConfig"
        private const val ARG_HANDLER = "argElriTiaHandler"
        private const val ARG_INCLUDE_ALL_HANDLERS = "argIncludeAllHandlers"
        private const val ARG_TASK_BUNDLE = "argTaskBundle"
        private const val ARG_CLIENT = "argClient"

        private const val SCANNER_TAG = "BaseScannerFragment"
        private const val HELP_TAG = "ElriTiaHelpBottomSheetFragment"
        private const val NO_HANDLERS_TAG = "ElriTiaNoHandlersFoundBottomSheetFragment"
        private const val CAMERA_ERROR_TAG = "ScannerCameraErrorBottomSheetFragment"
        private const val SHARE_LOCATION_TAG = "GetInStorePriceShareLocationBottomSheetDialogFragment"
        private const val RESULT_SHEET_TAG = "ElriTiaResultBottomSheet"

        /**
         * The scanner for [config]; [handler], when given, is tried first, and the registered
         * handlers only when [includeAllHandlers] is set. [client] names the caller.
         */
        fun createFragment(
            config: ElriTiaConfig,
            handler: ElriTiaHandler?,
            includeAllHandlers: Boolean,
            taskBundle: Bundle,
            client: String?,
        ): ElriTiaFragment = ElriTiaFragment().apply {
            arguments = bundleOf(
                ARG_CONFIG to config,
                ARG_HANDLER to handler,
                ARG_INCLUDE_ALL_HANDLERS to includeAllHandlers,
                ARG_TASK_BUNDLE to taskBundle,
                ARG_CLIENT to client,
            )
        }
    }

    val viewModel: ElriTiaViewModel by viewModels {
        val args = requireArguments()
        ScannerViewModelFactory(
            args.getParcelable<ElriTiaConfig>(ARG_CONFIG) ?: DefaultElriTiaConfig(),
            args.getString(ARG_CLIENT),
            args.getBoolean(ARG_INCLUDE_ALL_HANDLERS, true),
            args.getParcelable<ElriTiaHandler>(ARG_HANDLER),
            args.getBundle(ARG_TASK_BUNDLE) ?: Bundle(),
        )
    }

    /** Bound to the view lifecycle: valid between onCreateView and onDestroyView. */
    var binding: ElriTiaFragmentBinding by LifecycleProperty { viewLifecycleOwner.lifecycle }

    /** Drawing rects of the preview container and the scan area, reused on every layout pass. */
    @JvmField
    val firstRect = Rect()

    @JvmField
    val secondRect = Rect()

    /** Torch item icons: on while the torch burns, off otherwise. */
    @JvmField
    val primaryThemeAttr: Lazy<Drawable?> = lazy {
        ContextCompat.getDrawable(requireContext(), R.drawable.elri_tia_fragment_torch_on)
    }

    @JvmField
    val secondaryThemeAttr: Lazy<Drawable?> = lazy {
        ContextCompat.getDrawable(requireContext(), R.drawable.elri_tia_fragment_torch_off)
    }

    /** Takes the code that the manual entry screen posts under "barcode_data". */
    @JvmField
    val manualBarcodeListener: (String, Bundle) -> Unit = { _, bundle ->
        bundle.getParcelable<ScanResult.ManualBarcodeEntryScanResult>("barcode_data")?.let { result ->
            launchInViewScope { ManualBarcodeEntryCoroutine(this@ElriTiaFragment, result)() }
        }
    }

    /** The code last read, ignored until it leaves the preview so one code is handled once. */
    private var lastBarcode: BarcodeResult? = null

    private var hideTrackingJob: Job? = null

    /** The camera scanner child, once added. */
    fun getScannerFragment(): BaseScannerFragment? =
        if (isAdded) childFragmentManager.findFragmentByTag(SCANNER_TAG) as? BaseScannerFragment else null

    /** Whether the torch is on: the menu shows it and toggles it to the opposite. */
    val isScannerRunning: Boolean
        get() = getScannerFragment()?.isTorchEnabled() ?: false

    /** Runs [block] in the view's lifecycle scope, so it is cancelled with the view. */
    fun launchInViewScope(block: suspend CoroutineScope.() -> Unit): Job =
        viewLifecycleOwner.lifecycleScope.launch(block = block)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ElriTiaFragmentBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // After a re-creation the fragment manager restores the scanner child itself.
        if (savedInstanceState == null) {
            val scanner = ApiRegistry.getPlatformApi(BaseScannerFragmentFactory::class.java).createFragment(
                BaseScannerAnalytics(EventSource.GLOBAL_SCANNER),
                TrackingType.Tracking(),
                BarcodeResult.BarcodeType.values(),
            )
            childFragmentManager.beginTransaction()
                .replace(R.id.preview_container, scanner, SCANNER_TAG)
                .commitNow()
        }

        ApiRegistry.getPlatformApi(PageTracker::class.java).bindFragmentEvents(this) {
            it.trackPageView(PageEnum.scanItem, ContextEnum.elriTia, null, null, ScanSetupLambda(this@ElriTiaFragment))
        }

        binding.previewContainer.addOnLayoutChangeListener(PreviewLayoutChangeListener(this))
        binding.manualEntry.setOnClickListener(ManualBarcodeClickListener(this))
        binding.manualEntry.setOnLongClickListener(CustomBarcodeLongClickListener(this))
        requireActivity().addMenuProvider(ScannerMenuHandler(this), viewLifecycleOwner, Lifecycle.State.RESUMED)

        val footer = binding.locationView
        footer.analyticsAttributes = {
            viewModel.locationParams.mapNotNull { (key, value) -> value?.let { key to it } }.toMap()
        }
        footer.onActionClick = FinishScannerAction(this, footer)
        footer.onFeedbackClick = ShowFeedbackSheetAction(this)
        footer.onRequestFineLocationPermissionClick = RequestLocationPermissionAction(this)
        footer.onInStorePriceShareLocationClick = { showShareLocationSheet() }
        footer.onSigninClick = {
            ApiRegistry.getPlatformApi(AuthNavigator::class.java).openSignIn(requireContext())
        }

        launchInViewScope { PermissionEventsCollection(this@ElriTiaFragment)(this) }
        observeViewModel()
    }

    private fun observeViewModel() {
        val owner = viewLifecycleOwner
        viewModel.scanArea.observe(owner) { area -> getScannerFragment()?.setScanArea(area) }
        viewModel.scanResult.observe(owner) { result -> showFeedback(result) }
        viewModel.unsupportedScan.observe(owner) {
            // The sheet reads its configuration from BaseBottomSheetDialogFragment2's "ARG_CONFIG", as the result sheets' factories set it.
            val sheet = ElriTiaNoHandlersFoundBottomSheetFragment().apply {
                arguments = bundleOf("ARG_CONFIG" to BottomSheetConfig.ViewBindingConfig(fragmentTag = "ElriTiaNoHandlersFoundBottomSheetFragment"))
            }
            showSheet(sheet, NO_HANDLERS_TAG, ElriTiaNoHandlersFoundBottomSheetFragment.argExtraAnalyticsAttributes)
        }
        viewModel.helpPageConfig.observe(owner) { config ->
            // A config of the caller brings its own help sheet; without one the default is shown.
            if (config != null) {
                showSheet(config.getBottomSheet(), HELP_TAG, ElriTiaHelpBottomSheetFragment.argExtraAnalyticsAttributes)
            } else {
                showSheet(ElriTiaHelpBottomSheetFragment(), HELP_TAG, ElriTiaHelpBottomSheetFragment.argExtraAnalyticsAttributes)
            }
        }
        viewModel.permission.observe(owner) { event ->
            when (event) {
                is LocationEvent.ShowLocationPermission -> RequestLocationPermissionAction(this)()
                is LocationEvent.ShowInStorePriceShareLocationPage -> showShareLocationSheet()
                else -> Unit
            }
        }
        viewModel.navigationEvents.observe(owner) { data ->
            binding.locationView.setData(data)
            ApiRegistry.getPlatformApi(PageTracker::class.java).bindFragmentEvents(
                this,
                FooterAnalyticsLambda(binding.locationView.footerType, data, binding.locationView),
            )
        }
    }

    /** What the handler of a scan answered: an activity to open, a result to return, or a sheet. */
    private fun showFeedback(result: FeedbackResult) {
        when (result) {
            is FeedbackResult.ActivityResult2 -> result.launchIntent?.let { startActivity(it) }
            is FeedbackResult.ActivityResultOnResult -> requireActivity().run {
                setResult(Activity.RESULT_OK, result.resultIntent)
                finish()
            }
            is FeedbackResult.BottomSheetResult -> showSheet(result.bottomSheetDialogFragment(), RESULT_SHEET_TAG, null)
            is FeedbackResult.OverlayResult -> onLinkOutClosed()
        }
    }

    /**
     * Shows [sheet] over the scanner, once at a time per [tag], with the location params under
     * [analyticsKey]; detection pauses until the sheet reports that it closed.
     */
    private fun showSheet(sheet: DialogFragment, tag: String, analyticsKey: String?) {
        if (childFragmentManager.findFragmentByTag(tag) != null) return
        if (analyticsKey != null) {
            sheet.arguments = (sheet.arguments ?: Bundle()).apply {
                putSerializable(analyticsKey, HashMap(mapOf(*viewModel.locationParams)))
            }
        }
        getScannerFragment()?.setDetectionEnabled(false)
        sheet.show(childFragmentManager, tag)
    }

    private fun showShareLocationSheet() {
        showSheet(GetInStorePriceShareLocationBottomSheetDialogFragment(), SHARE_LOCATION_TAG, null)
    }

    override fun onResume() {
        super.onResume()
        // Back from a screen that a handler opened: the same code may be read again.
        lastBarcode = null
    }

    // ScreenCallbacks of the camera scanner child

    /** A code was read: the first read of it in view becomes a scan. */
    override fun addOverlay(barcodeResult: BarcodeResult) {
        if (barcodeResult.value == lastBarcode?.value && barcodeResult.type == lastBarcode?.type) return
        lastBarcode = barcodeResult
        val scanResult = BarcodeResultMapper.toScanResult(barcodeResult)
        launchInViewScope { viewModel.handleScanResult(requireContext(), scanResult) }
    }

    /** The code left the preview: it may be scanned again. */
    override fun removeOverlay(barcodeResult: BarcodeResult) {
        if (barcodeResult.value == lastBarcode?.value) {
            lastBarcode = null
        }
    }

    /** Highlights the tracked code in the preview until its hide delay has passed. */
    override fun handleEvent(trackingResult: TrackingResult) {
        val highlight = binding.trackingHighlight
        val rect = trackingResult.rect
        highlight.layoutParams = highlight.layoutParams.apply {
            width = rect.width().toInt()
            height = rect.height().toInt()
        }
        highlight.x = rect.left
        highlight.y = rect.top
        highlight.visibility = View.VISIBLE
        hideTrackingJob?.cancel()
        hideTrackingJob = launchInViewScope {
            delay(trackingResult.hideDelayMs)
            highlight.visibility = View.GONE
        }
    }

    override fun onCleared() {
        lastBarcode = null
        binding.trackingHighlight.visibility = View.GONE
    }

    /** The torch item depends on the scanner, so the menu is rebuilt once it runs. */
    override fun onScannerStarted() {
        requireActivity().invalidateOptionsMenu()
    }

    override fun onScannerReady() {
        viewModel.scanArea.value?.let { getScannerFragment()?.setScanArea(it) }
        requireActivity().invalidateOptionsMenu()
    }

    override fun showPanel(scannerError: ScannerError) {
        showSheet(ScannerCameraErrorBottomSheetFragment(), CAMERA_ERROR_TAG, null)
    }

    // Sheets over the scanner

    /** A sheet or screen opened from a scan closed: scanning goes on. */
    override fun onLinkOutClosed() {
        lastBarcode = null
        getScannerFragment()?.setDetectionEnabled(true)
    }

    override fun onDismissed() {
        onLinkOutClosed()
    }

    /** The share button of the share-location sheet: the sheet closes and location is asked for. */
    override fun dismiss() {
        (childFragmentManager.findFragmentByTag(SHARE_LOCATION_TAG) as? DialogFragment)?.dismiss()
        RequestLocationPermissionAction(this)()
    }
}

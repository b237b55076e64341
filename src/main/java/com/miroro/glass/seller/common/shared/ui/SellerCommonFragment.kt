package com.miroro.glass.seller.common.shared.ui

import android.os.Bundle
import android.view.View
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.module3.ApiRegistry
import com.miroro.analytics.schema.ContextEnum
import com.miroro.analytics.schema.PageEnum
import com.miroro.glass.seller.common.base.ResultListener
import seller.ui.controls.ButtonOptions
import seller.ui.controls.FragmentBackHandler
import seller.ui.controls.NoOpController
import seller.ui.controls.OptionsController
import seller.ui.controls.StringCallback
import glass.platform.android.components.container.BaseBottomSheetDialogFragment2
import glass.platform.android.components.container.BaseFragment
import glass.platform.design.components.WcpAlert
import glass.platform.performance.PerformanceTrackerImpl
import glass.platform.performance.PerformanceTracking
import glass.platform.performance.PerformanceTrackerKt.emitPhases
import kotlinx.coroutines.launch
import app.auth.compromised.FragmentCallbackLambda
import picker.ThunkClickListener
import androidx.navigation.fragment.NavHostFragment
import analytics.pageview.AnalyticsPageData
import analytics.pageview.EventParamsBuilder
import analytics.pageview.findContextByName
import analytics.pageview.findPageByName
import app.seller.menu.ExtrasMerger
import app.seller.menu.FailureEventLogger
import app.seller.menu.FragmentResultHandler
import app.seller.menu.FragmentStateDispatcher
import app.seller.menu.FragmentStateForwarder
import app.seller.menu.FragmentStateNotifier
import app.seller.menu.FragmentStateRelay
import app.seller.menu.MenuItemClickLambda
import app.seller.menu.MenuProviderRegistration
import app.seller.menu.StateBranchHandler
import app.seller.menu.UriOpener
import app.seller.menu.WarningEventLogger
import app.seller.menu.ShareHelper
import app.seller.menu.ShareIntentLauncher
import app.seller.menu.ShareObserver
import presenters.PermissionHandler
import app.seller.menu.CallbackInvoker
import app.seller.menu.CallbackObserver
import presenters.ProgressForwarder
import app.seller.menu.SellerMenuPopup
import app.seller.menu.StatusPresenter
import app.state5.PromptKind
import app.navigation6.Navigator
import app.seller.state2.CollectStateLambda
import app.seller.state2.SellerBaseViewModel
import app.snackbar.SnackbarUtils
import androidx.core.view.ViewCompat

// Base fragment for seller screens: binds the screen's SellerBaseViewModel state to the
// status presenter and the UI helpers once the view is created.
abstract class SellerCommonFragment(val tagName: String) : BaseFragment(tagName, 0), ResultListener,
    SellerMenuPopup.MenuItemSelectionListener, PerformanceTracking {

    /**
     * Set only through applyOptions, which also pushes the options to optionsController.
     */
    var buttonOptions: ButtonOptions? = null
    var stringCallback: StringCallback? = null
    var statusPresenter: StatusPresenter? = null
    val performanceTracker = PerformanceTrackerImpl()
    /**
     * Filled in onCreate from pageParams() and later copied into the view model and handed to the
     * StatusPresenter, so whatever it holds before onViewCreated is what both see.
     */
    val extras: LinkedHashMap<String, String> = LinkedHashMap()
    /**
     * Defaults to the no-op controller so calls like isEnabled and setOptions never need a null
     * check when the activity supplies no controller.
     */
    var optionsController: OptionsController = NoOpController.instance
    val menuPopup = SellerMenuPopup()
    val deepLinkHandler: Navigator get() = ApiRegistry.getPlatformApi(Navigator::class.java)
    val permissionHandler = PermissionHandler()
    val navigationHandler = ShareHelper()

    // ---- Hook points implemented by subclasses -------------------------------------

    /** Alert view handed to the StatusPresenter. */
    abstract fun alert(): WcpAlert?

    /** Global-error state view handed to the StatusPresenter. */
    abstract fun globalErrorView(): SellerGlobalErrorStateView?

    /** Page name, passed to the StatusPresenter and used as the sellerPageName
     *  analytics value. */
    abstract fun pageName(): String

    /** Returns the SellerBaseViewModel instance the fragment binds to, if any. */
    abstract fun sellerViewModel(): SellerBaseViewModel?

    /** Optional swipe-refresh layout, may be null. */
    open fun swipeRefresh(): SwipeRefreshLayout? = null

    // ---- onCreate / lifecycle ----------------------------------------------------

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Opens the "initialize" phase that onResume closes, so it spans creation up to the first
        // resume.
        performanceTracker.startPhases("initialize")
        extras.putAll(pageParams())
        // The navigator holds this fragment from creation onward.
        ApiRegistry.getPlatformApi(Navigator::class.java).attachFragment(this)
    }

    /**
     * The screen's analytics attributes: the extras, which its page and click events carry. The live
     * map, so metadata merged into the extras later is seen too.
     */
    fun analyticsAttributes(): LinkedHashMap<String, String> = extras

    /** Map of analytics page-name params: "sellerPageName" -> pageName(). */
    fun pageParams(): Map<String, String> =
        mapOf("sellerPageName" to pageName())

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Copies the extras rather than sharing the live map, so later edits to extras are not
        // seen by the view model.
        sellerViewModel()?.entries?.putAll(extras.toMap())

        // Acquire the OptionsController if the host activity implements one.
        val activity = requireActivity()
        if (activity is OptionsController) optionsController = activity
        if (activity is StringCallback) stringCallback = activity

        // Runs after the activity check, so it enables the activity's controller when there is one
        // and the no-op one otherwise.
        optionsController.isEnabled = true
        FragmentBackHandler(this) { canGoBack() }

        // Built before the view-model check below, so a screen without a view model still gets a
        // presenter. It captures the optionsController chosen above, so that assignment must come
        // first.
        statusPresenter = StatusPresenter(
            pageName(), extras,
            swipeRefresh(),
            globalErrorView(),
            { loading -> onLoadingChanged(loading) },
            optionsController,
            { cancelable -> showLoading(cancelable, false) },
            { msg, action, label -> showSnackbarAction(msg, action, label) },
            { SellerProgressDialog.ProgressDialogHelper.show(this) },
            { SellerProgressDialog.ProgressDialogHelper.dismissExisting(this) },
            alert()
        )

        // Without a view model nothing below is observed, including the picker flow and every
        // status flow.
        val vm = sellerViewModel() ?: return
        vm.dropDownData.observe(viewLifecycleOwner, FunctionObserver(PickerResultCallback(this)))

        // Tell the view model whether this fragment is hosted inside a bottom sheet.
        var parent = parentFragment
        // Walks all ancestors, not just the direct parent, so a fragment nested at any depth under
        // a bottom sheet counts as inside it.
        while (parent != null && parent !is BaseBottomSheetDialogFragment2) {
            parent = parent.parentFragment
        }
        vm.isInBottomSheet = parent != null

        menuPopup.itemClickListener = this
        vm.dialogState.observe(
            viewLifecycleOwner,
            FunctionObserver(FragmentStateDispatcher(statusPresenter ?: return, this))
        )
        vm.feedbackState.observe(
            viewLifecycleOwner,
            FunctionObserver(MenuProviderRegistration(menuPopup, this, vm))
        )
        vm.moreMenuState.observe(viewLifecycleOwner, FunctionObserver(MenuItemClickLambda(menuPopup, this)))
        vm.deeplinkState.observe(
            viewLifecycleOwner,
            FunctionObserver(UriOpener(deepLinkHandler, this))
        )
        // The local copy keeps the value stable while the observers are attached.
        val presenter = statusPresenter
        if (presenter != null) {
            vm.loadingState.observe(viewLifecycleOwner, FunctionObserver(StateBranchHandler(presenter)))
            vm.globalErrorState.observe(viewLifecycleOwner, FunctionObserver(FragmentStateForwarder(presenter, this)))
            vm.snackBarState.observe(viewLifecycleOwner, FunctionObserver(FailureEventLogger(presenter)))
            vm.alertState.observe(viewLifecycleOwner, FunctionObserver(FragmentStateNotifier(presenter, this)))
            vm.toastState.observe(viewLifecycleOwner, FunctionObserver(FragmentStateRelay(presenter, this)))
            vm.warningState.observe(viewLifecycleOwner, FunctionObserver(WarningEventLogger(presenter)))
            vm.metadata.observe(viewLifecycleOwner, FunctionObserver(ExtrasMerger(presenter)))
            vm.pageCommand.observe(viewLifecycleOwner, FunctionObserver(FragmentResultHandler(presenter, this)))
            vm.progressFlow.observe(viewLifecycleOwner, StatusPresenter.EventObserver(ProgressForwarder(presenter)))
            // Observes the no-access flag through the presenter with index 2, which turns pull to
            // refresh on or off.
            vm.noAccessState.observe(viewLifecycleOwner, FunctionObserver(FragmentCallbackLambda(presenter, 2)))
        }
        // Uses the stringCallback taken from the activity, which stays null when the activity does
        // not implement StringCallback.
        vm.permissionState.observe(
            viewLifecycleOwner,
            CallbackObserver(CallbackInvoker(stringCallback))
        )
        vm.dismissState.observe(
            viewLifecycleOwner,
            ShareObserver(ShareIntentLauncher(navigationHandler, this))
        )
        // Called last, after every observer is attached.
        vm.postFeedback()
    }

    // ---- Loading/options hooks ----------------------------------------------------

    /** Stores the options and hands them to the options controller. */
    fun applyOptions(options: ButtonOptions) {
        buttonOptions = options
        optionsController.setOptions(options)
    }

    /** Called when the loading state changes; no-op by default. */
    open fun onLoadingChanged(loading: Boolean) {}

    /** Pops the navigation back stack; used by the back handler. */
    open fun canGoBack(): Boolean =
        NavHostFragment.findNavController(this).popBackStack()

    /** Shows or hides the screen's loading state. */
    abstract fun showLoading(cancelable: Boolean, withMessage: Boolean)

    // ---- StatusPresenter callback hooks ------------------------------------------

    /** Show a snackbar with optional action button. Does nothing without a view. */
    fun showSnackbarAction(msg: String?, action: String?, label: (() -> Unit)?) {
        // Returns early if the view is already gone, for example when a callback arrives after
        // onDestroyView.
        val v = view ?: return
        val snack = SnackbarUtils.make(v, msg, -1)
        // The action is attached only when both a non-empty label text and a handler are given;
        // otherwise the snackbar shows the message alone.
        if (!action.isNullOrEmpty() && label != null) {
            snack.setAction(action, ThunkClickListener(label))
        }
        snack.show()
        // Accessibility is applied after show(), and only when the snackbar view exists.
        val snackView = snack.view
        if (snackView != null) {
            ViewCompat.setAccessibilityLiveRegion(snackView, ViewCompat.ACCESSIBILITY_LIVE_REGION_ASSERTIVE)
        }
    }

    // ---- Phase reporting ---------------------------------------------------------

    /** Reports a page view for the given page data through the performance tracker. */
    fun trackPageView(pageData: AnalyticsPageData) {
        val pe = findPageByName(pageData)
        val ce = findContextByName(pageData)
        emitPhases(performanceTracker.tracker, pageData.name, pe, ce)
    }

    // ---- PerformanceTracking -----------------------------------------------------

    final override fun finishTracking() {
        performanceTracker.finishTracking()
    }

    final override fun startPhases(vararg phases: String) = performanceTracker.startPhases(*phases)

    final override fun endPhases(vararg phases: String) = performanceTracker.endPhases(*phases)

    final override fun trackPage(page: PageEnum, context: ContextEnum, configure: (EventParamsBuilder) -> Unit) {
        performanceTracker.trackPage(page, context, configure)
    }

    // ---- ResultListener ----------------------------------------------------------

    override fun onResult(type: ResultListener.ResultType?, code: Int?, data: Bundle?) {
        val vm = sellerViewModel() ?: return
        // Codes that match a PromptKind are prompt results and go to the session service; every
        // other code, including null, goes to the view model's dialog handlers.
        val alert = PromptKind.entries.any { it.code == code }

        if (alert && code != null) {
            // A prompt result is dropped when there is no session service. It still returns, so it
            // never reaches the dialog handlers.
            val sessionService = vm.sessionService ?: return
            val promptData = vm.promptData
            when (type) {
                ResultListener.ResultType.POSITIVE ->
                    sessionService.onPromptAccepted(code, requireContext(), pageName(), promptData)
                ResultListener.ResultType.NEGATIVE -> sessionService.onPromptDeclined(code, promptData)
                ResultListener.ResultType.RATING ->
                    sessionService.onPromptRated(code, pageName(), requireContext(), data?.getInt("rating_key") ?: 0)
                null -> {}
            }
            return
        }

        when (type) {
            ResultListener.ResultType.POSITIVE -> vm.onDialogPositive(code)
            ResultListener.ResultType.NEGATIVE -> vm.onDialogNegative(code)
            else -> {}  // RATING
        }
    }

    // ---- Fragment overrides ------------------------------------------------------

    override val TAG: String get() = tagName

    override fun onMenuItemSelected(itemId: Int, view: View) {}

    /**
     * Final so subclasses cannot skip cancelling the job. Cancelling here pairs with the relaunch
     * in onResume, so state is collected only while the screen is resumed.
     */
    final override fun onPause() {
        super.onPause()
        // Cancel any in-flight collector job on pause.
        sellerViewModel()?.let { vm -> vm.job?.cancel() }
    }

    override fun onDestroyView() {
        // Dropped before super so the presenter, which holds views, does not outlive the view
        // hierarchy; onViewCreated creates a new one.
        statusPresenter = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Closes the phase opened in onCreate. This runs on every resume, not just the first.
        performanceTracker.endPhases("initialize")
        // Restart the view model's state collection while the screen is resumed.
        sellerViewModel()?.let { vm ->
            vm.job = vm.scope.launch(vm.dispatcher) { CollectStateLambda(vm).run() }
        }
    }
}

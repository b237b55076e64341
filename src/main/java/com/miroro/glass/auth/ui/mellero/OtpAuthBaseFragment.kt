package com.miroro.glass.auth.ui.mellero

import activitynav.findActivityNavController
import app.analytics.events.AnalyticsTracker
import app.analytics.events.OverlayViewEvent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.auth2.AuthComponent
import app.bottomsheet.BottomSheetUtils
import com.miroro.analytics.schema.ContextEnum
import com.miroro.android.seller.R
import com.miroro.glass.auth.domain.AuthFailure
import com.miroro.glass.auth.ui.AuthBaseFragmentV2
import com.miroro.glass.auth.ui.mellero.data.OtpAuthLaunchState
import com.miroro.glass.auth.ui.views.component.AccountIdentifierComponent
import com.miroro.glass.auth.ui.views.component.models.AccountIdentifierView
import androidx.navigation.fragment.findNavController
import glass.platform.networking.util.NoNetworkFailure
import auth.mapper.UserIdentity
import kotlinx.coroutines.launch
import living.design.widget.Alert
import app.mellero.BackPressHandler
import navstate.findBottomSheetNavigator
import app.result.ApiError
import app.result.ErrorResult
import app.result.LoadingState
import app.result.Result2
import app.auth3.ActionType
import app.auth3.Outcome
import app.analytics.info.AnalyticsInformation
import app.module3.ApiRegistry
import app.styledtext.StringsHelper
import app.accessibility2.AccessibilityUtils
import passkey.AuthOperationHandler
import com.miroro.glass.auth.domain.passkey.PasskeyInitData

/**
 * Base fragment for OTP-based verification flows.
 *
 * Provides:
 * - An optional [AccountIdentifierComponent] for displaying the user's account identifier with "Change" option.
 * - Error alert display capabilities.
 *
 * Subclasses must implement [accountIdentifierView] and [launchState].
 *
 * @param TAG The tag identifier for this fragment.
 */
abstract class OtpAuthBaseFragment(
    override val TAG: String
) : AuthBaseFragmentV2(TAG) {

    val authOperationHandler: AuthOperationHandler by viewModels { viewModelFactory ?: defaultViewModelProviderFactory }

    companion object {

        /**
         * Returns true if one of the fragment's parent fragment is a MelleRoBottomSheetFragment.
         */
        fun hasBottomSheetParent(fragment: Fragment): Boolean {
            var parentFragment = fragment.parentFragment
            // The walk goes up through parentFragment until a MelleRoBottomSheetFragment is
            // found or the chain ends. The fragment itself is not checked.
            while (parentFragment != null && parentFragment !is MelleRoBottomSheetFragment) {
                parentFragment = parentFragment.parentFragment
            }
            return (parentFragment != null)
        }

        /**
         * Returns true if one of the fragment's parent fragment is a MelleRoFragment.
         */
        fun hasStepUpFragmentParent(fragment: Fragment): Boolean {
            var parentFragment = fragment.parentFragment
            // As above, this starts at the direct parent, so a MelleRoFragment calling this on
            // itself returns false unless it is nested in another one.
            while (parentFragment != null && parentFragment !is MelleRoFragment) {
                parentFragment = parentFragment.parentFragment
            }
            return (parentFragment != null)
        }
    }

    /** Nearest ancestor fragment that is a [MelleRoFragment], if any. */
    private fun findStepUpFragmentParent(): MelleRoFragment? {
        var ancestor = parentFragment
        while (ancestor != null && ancestor !is MelleRoFragment) {
            ancestor = ancestor.parentFragment
        }
        // The cast is safe because the loop only stops on null or on a MelleRoFragment.
        return ancestor as MelleRoFragment?
    }

    /** Nearest ancestor fragment that is a [MelleRoBottomSheetFragment], if any. */
    private fun findBottomSheetParent(): MelleRoBottomSheetFragment? {
        var ancestor = parentFragment
        while (ancestor != null && ancestor !is MelleRoBottomSheetFragment) {
            ancestor = ancestor.parentFragment
        }
        // The cast is safe because the loop only stops on null or on a
        // MelleRoBottomSheetFragment.
        return ancestor as MelleRoBottomSheetFragment?
    }

    /**
     * The [AccountIdentifierView] configuration to be displayed in the [AccountIdentifierComponent].
     *
     * Subclasses must implement this property to provide the specific account identifier
     * text (e.g., email address or phone number) and type.
     */
    abstract val accountIdentifierView: AccountIdentifierView

    /** Workflow state used to configure launch-specific UI behavior. */
    abstract val launchState: OtpAuthLaunchState

    // ==================== Lifecycle Overrides ====================

    /**
     * Observes the passkey sign-in, passkey init data, passkey failure and passkey prompt
     * analytics streams of the view model.
     */
    override fun onContentReady() {
        // Wire up passkey-specific observers on the ViewModel
        authOperationHandler.passkeyResult.observe(viewLifecycleOwner) { passkeySignInState ->
            when (passkeySignInState) {
                is LoadingState -> {
                    setInteractionEnabled(true)
                    showDefaultError()
                }
                is ErrorResult<*> -> {
                    setInteractionEnabled(false)
                    val result = passkeySignInState.result
                    // An ErrorResult carries an apiResult that may still be a success, so both
                    // outcomes are handled here.
                    if (result.isSuccess()) {
                        onPasskeySignInSuccess(result.data as UserIdentity)
                    } else {
                        handleAuthFailure(result.error)
                    }
                }
            }
        }
        authOperationHandler.passkeyInitData.observe(viewLifecycleOwner) { loungeState ->
            when (loungeState) {
                is LoadingState -> {
                    setInteractionEnabled(true)
                    showDefaultError()
                }
                else -> {
                    // Any non-loading state other than ErrorResult skips this block and only
                    // disables interaction.
                    if (loungeState is ErrorResult<*>) {
                        setInteractionEnabled(false)
                        val result = loungeState.result
                        if (result.isSuccess()) {
                            val passkeyDetails = result.data as PasskeyInitData
                            // Authentication runs in a coroutine on the fragment's lifecycle
                            // scope, so it is cancelled if the fragment is destroyed. The result
                            // arrives later through handlePasskeyAuthResult.
                            lifecycleScope.launch {
                                val authComponent =
                                    ApiRegistry.getPlatformApi(AuthComponent::class.java)
                                authComponent.getFidoAuthManager()
                                    .authenticate(passkeyDetails, this@OtpAuthBaseFragment) { handlePasskeyAuthResult(it) }
                            }
                        } else {
                            handleAuthFailure(result.error)
                        }
                    }
                    // This runs after the success and failure branches as well, so interaction
                    // stays disabled after any non-loading state.
                    setInteractionEnabled(false)
                }
            }
        }
        authOperationHandler.passkeySignInFailure.observe(viewLifecycleOwner) { getCredentialException ->

        }
        authOperationHandler.passkeyPromptAnalytics.observe(viewLifecycleOwner) { shouldTrack ->
            if (shouldTrack) {
                val pageType = pageType
                // The extra key is added only to this event's parameters; the fragment's shared
                // customParams are left as they are.
                val passkeyCustomParams = customParams.plus("verificationMethod" to "fidoPasskey")
                val apiRegistry = ApiRegistry.getPlatformApi(AnalyticsTracker::class.java)
                apiRegistry.track(
                    OverlayViewEvent(
                        context = ContextEnum.account,
                        page = pageType,
                        overlayName = "fidoSignIn",
                        r = ApiRegistry.requireApi(AuthComponent::class.java).getAccountId(),
                        pairs = *passkeyCustomParams.toTypedArray()
                    )
                )
            }
        }
    }

    fun launchAction(outcome: Outcome) {
        // Only the loading indicator is hidden; the outcome argument is not read.
        lifecycleScope.launch {
            val authComponent = ApiRegistry.requireApi(AuthComponent::class.java)
            authComponent.hideLoading()
        }
    }

    /**
     * The default is null, so alerts, getAlert and showDefaultError do nothing unless a subclass
     * supplies a component.
     */
    open val accountIdentifierComponent: AccountIdentifierComponent?
        get() = null

    override fun showAlert(message: CharSequence?, type: Alert.AlertType?, shouldRefreshScrollView: Boolean,
                           action: (() -> Unit)?) {
        accountIdentifierComponent?.showGlobalError(message, type ?: Alert.AlertType.ALERT_ERROR, shouldRefreshScrollView, action)
    }

    final override val alert: Alert? get() = accountIdentifierComponent?.globalErrorAlertView
    final override fun showDefaultError() {
        accountIdentifierComponent?.hideGlobalError()
    }

    /** Determines whether system or fragment-level back navigation should be consumed. */
    final override fun canGoBack(): Boolean {
        // The controller is kept only when findBottomSheetNavigator() is true; otherwise it is
        // null and back is not consumed.
        val overlayNavController = findNavController().takeIf { findBottomSheetNavigator() }
        if (overlayNavController != null && !overlayNavController.popBackStack()) {
            // Consumption is decided per launch state, and only when this fragment's own overlay
            // navigator exists and its popBackStack() call returned false; every other case falls through and
            // reports false.
            return when (val state = launchState) {
                is OtpAuthLaunchState.FragmentScreen -> {
                    findStepUpFragmentParent()?.let { stepUpFragment ->
                        val rootNavController = stepUpFragment.findNavController().takeIf {
                            stepUpFragment.findBottomSheetNavigator()
                        }
                        // The result of popBackStack() on the root controller is discarded; whether back is
                        // consumed depends only on whether the step-up parent is off its root
                        // destination.
                        rootNavController?.popBackStack()
                        // Returns true, meaning back is consumed, while the parent step-up
                        // fragment is not on its root destination.
                        !stepUpFragment.isOnRootDestination()
                    } ?: false
                }

                is OtpAuthLaunchState.BottomSheetDialog -> {
                    findBottomSheetParent()?.let { bottomSheetFragment ->
                        val dialogNavController = bottomSheetFragment.findNavController()
                        dialogNavController?.popBackStack()
                        // The dialog controller's popBackStack() result is discarded; the answer depends only
                        // on whether the sheet is off its step-up destination.
                        !bottomSheetFragment.isOnStepUpDestination()
                    } ?: false
                }

                is OtpAuthLaunchState.FullScreenActivity -> {
                    (activity as? MelleRoActivity)?.let { activity ->
                        val navController = activity.findActivityNavController()
                        navController.popBackStack()
                        // Back is consumed only while the hosting activity is not at its root
                        // destination.
                        !activity.isAtRootDestination()
                    } ?: false
                }
            }
        }
        // Reached when there is no overlay navigator or its popBackStack() returned true.
        return false
    }

    // ==================== Utility Methods ====================

    /**
     * Dismisses the step-up authentication flow.
     *
     * Performs appropriate dismiss action based on the launch state:
     * - **FragmentScreen**: If has MelleRoFragment parent, navigates back using that fragment's
     *   NavController. If no parent, falls back to dismissing a parent bottom sheet or finishing
     *   the hosting MelleRoActivity.
     * - **BottomSheetDialog**: Dismisses the bottom sheet fragment directly.
     * - **FullScreenActivity**: Finishes the hosting activity.
     */
    fun dismissStepUp() {
        // For FragmentScreen this is the result of popBackStack(), null when the parent or its controller is
        // missing, or false without a step-up parent. The other branches yield true or false.
        val handled = when (val launchState = launchState) {
            is OtpAuthLaunchState.FragmentScreen -> {
                // Navigate back with the parent MelleRoFragment's NavController
                if (hasStepUpFragmentParent(this)) {
                    findStepUpFragmentParent()?.let { stepUpFragment ->
                        val parentNavController = stepUpFragment.findNavController()
                        parentNavController?.popBackStack()
                    }
                } else {
                    false // Signal that it wasn't handled via parent navigation
                }
            }

            is OtpAuthLaunchState.BottomSheetDialog -> {
                if (hasBottomSheetParent(this)) {
                    findBottomSheetParent()?.let { bottomSheetFragment ->
                        BottomSheetUtils.dismissBottomSheet(bottomSheetFragment)
                    }
                    // Reports true even when the parent lookup returned null, which never happens
                    // here because the check just passed.
                    true
                } else {
                    false
                }
            }

            is OtpAuthLaunchState.FullScreenActivity -> {
                (activity as? MelleRoActivity)?.let { activity ->
                    activity.finish()
                    true
                } ?: false
            }
        }

        // Fallback: only when the launch-state specific dismissal reported false,
        // dismiss based on the current hosting context
        if (handled == false) {
            // Hosts are tried in a fixed order: step-up fragment, then bottom sheet, then
            // activity. Only the first match is dismissed.
            if (hasStepUpFragmentParent(this)) {
                findStepUpFragmentParent()?.let { stepUpFragment ->
                    val parentNavController = stepUpFragment.findNavController()
                    parentNavController?.popBackStack()
                }
            } else if (hasBottomSheetParent(this)) {
                findBottomSheetParent()?.let { bottomSheetFragment ->
                    BottomSheetUtils.dismissBottomSheet(bottomSheetFragment)
                }
            } else {
                // No parent MelleRoFragment or bottom sheet: finish the hosting activity.
                (activity as? MelleRoActivity)?.let {
                    it.finish()
                }
            }
        }
    }

    // ==================== BottomSheet Integration ====================

    /**
     * Configures toolbar and content after binding shared OTP UI components.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A step-up parent takes precedence over a bottom-sheet parent when both are ancestors.
        if (hasStepUpFragmentParent(this)) {
            // Hosted inside a MelleRoFragment: route the toolbar navigation through its back handler
            findStepUpFragmentParent()?.let { stepUpFragment ->
                val handler = BackPressHandler(stepUpFragment)

                // The listener is set on the step-up fragment's bottom sheet toolbar. When that
                // sheet or its toolbar is null, no navigation listener is wired.
                stepUpFragment.getBottomSheetFragment()?.toolbar?.setOnNavigationListener {
                    handler.onUpClick()
                }
            }
        } else if (hasBottomSheetParent(this)) {
            // Hosted inside a MelleRoBottomSheetFragment: toolbar navigation goes back in the sheet
            findBottomSheetParent()?.let { bottomSheetFragment ->
                bottomSheetFragment.toolbar?.setOnNavigationListener {
                    bottomSheetFragment.onGoBack()
                }
            }
        }

        // Set initial account identifier view
        accountIdentifierComponent?.apply {
            // The abstract accountIdentifierView is read here, during onViewCreated, so subclasses
            // must be able to supply it by this point.
            setAccountIdentifierView(accountIdentifierView)
            // Wire up change click listener
            setOnChangeClickListener {
                onAuthReady()
            }
        }

        // Page setup runs after the identifier view is bound and before the action listeners and
        // observers are added.
        initPage()

        // Set up click listeners via utility methods
        BottomSheetUtils.addRightActionListener(this) {
            onRightActionClick()
        }

        BottomSheetUtils.addLeftActionListener(this) {
            onLeftActionClick()
        }

        // Parameters are copied into an array, so later changes to customParams are not
        // picked up here.
        setCustomParams(customParams.toTypedArray())

        // Observers are registered last, so each LiveData's current value is delivered only after
        // the view and listeners are ready.
        onContentReady()
    }

    /** Resolve launch state based on parent context. */
    fun resolveLaunchState(): OtpAuthLaunchState {
        val state = launchState
        // Bottom sheet and full-screen launches both collapse to FragmentScreen(false), so callers
        // get no toolbar margin for them.
        if(state is OtpAuthLaunchState.BottomSheetDialog || state is OtpAuthLaunchState.FullScreenActivity) return OtpAuthLaunchState.FragmentScreen(false)
        val previousFragment = findStepUpFragmentParent()
        previousFragment?.let {
            // A step-up parent that is itself inside a bottom sheet or a MelleRoActivity also
            // gets FragmentScreen(false). Only a standalone step-up parent keeps the declared
            // state.
            if(hasBottomSheetParent(previousFragment) || it.activity is MelleRoActivity) {
                return OtpAuthLaunchState.FragmentScreen(false)
            }
        }
        return launchState
    }

    /**
     * Handles generic otp state failures.
     */
    open fun handleFailure(failure: ApiError) {
        // A no-network failure is announced and logged instead of shown as an alert. All other
        // failures go to the identifier component's alert, if there is one.
        when (failure) {
            is NoNetworkFailure -> {
                val needInternetText = StringsHelper.getString(R.string.passkey_list_fragment_need_internet_text)
                announceAndLog(needInternetText)
            }
            else -> {
                showAlert(
                    message = when (failure) {
                        is AuthFailure -> StringsHelper.getString(R.string.login_fragment_message_2)
                        else -> StringsHelper.getString(R.string.login_fragment_message_2)
                    }
                )
            }
        }
    }

    /**
     * Called when OTP verification succeeds.
     *
     * Subclasses can override this to perform actions like closing the fragment or showing confirmation.
     */
    open fun onSuccess() {}

    /**
     * Handles generic auth state failures.
     */
    fun handleAuthFailure(failure: ApiError) {
        // This works like handleFailure, but AuthFailure gets its own message here, while
        // handleFailure uses the same message for every failure type.
        when (failure) {
            is NoNetworkFailure -> {
                val needInternetText = StringsHelper.getString(R.string.passkey_list_fragment_need_internet_text)
                announceAndLog(needInternetText)
            }
            else -> {
                showAlert(
                    message = when (failure) {
                        is AuthFailure -> StringsHelper.getString(R.string.otp_auth_base_fragment_text)
                        else -> StringsHelper.getString(R.string.login_fragment_message_2)
                    }
                )
            }
        }
    }

    /**
     * Invoked after a fido passkey sign-in has succeeded.
     */
    open fun onPasskeySignInSuccess(identity: UserIdentity) {

    }

    /**
     * Applies a top margin to the scroll view when the fragment screen asks for a toolbar margin.
     */
    fun applyScrollMargin(view: NestedScrollView) {
        (launchState as? OtpAuthLaunchState.FragmentScreen)?.let { fragmentScreen ->
            if (fragmentScreen.shouldAddToolbarMargin) {
                // The cast assumes the scroll view sits in a FrameLayout and throws otherwise.
                val layoutParams = view.layoutParams as FrameLayout.LayoutParams
                val topMargin = AccessibilityUtils.resolveDimensionAttr(
                    requireContext(),
                    2130971894
                )
                // Only the top margin changes; the left, right and bottom margins are kept.
                layoutParams.setMargins(
                    layoutParams.leftMargin,
                    topMargin,
                    layoutParams.rightMargin,
                    layoutParams.bottomMargin
                )
                // The params are reassigned so the view requests a new layout with the changed
                // margin.
                view.layoutParams = layoutParams
            }
        }
    }

    abstract fun onAuthReady()

    /**
     * The sheet toolbar's nav (back) action: goes back a step, and reports the back press when the
     * flow consumed it.
     */
    open fun onRightActionClick() {
        if (canGoBack()) {
            launchAction(Outcome.Cancelled(ActionType.BACK_PRESS))
        }
    }

    /** The sheet toolbar's close action: leaves the step-up flow and reports it closed. */
    open fun onLeftActionClick() {
        dismissStepUp()
        launchAction(Outcome.Cancelled(ActionType.CLOSE))
    }

    /**
     * The credential manager's answer to the passkey challenge: signs in with the authenticator's
     * response, whose states then arrive on passkeyResult; a failed or cancelled prompt shows the
     * generic error.
     */
    private fun handlePasskeyAuthResult(result: Result<String>) {
        result.fold(
            onSuccess = { responseJson ->
                authOperationHandler.signInWithPasskey(
                    responseJson,
                    AnalyticsInformation(pageEnum = pageType, analyticsAttributes = customParams)
                )
            },
            onFailure = {
                showAlert(StringsHelper.getString(R.string.login_fragment_message_2))
            }
        )
    }

    /**
     * Renders the current verification state using the shared OTP component defaults.
     *
     * @param state Verification workflow state.
     */
    fun handleOtpState(state: Result2<String>) {
        // Loading clears any shown error; every finished result disables interaction.
        when (state) {
            is LoadingState -> {
                setInteractionEnabled(true)
                showDefaultError()
            }
            is ErrorResult<*> -> {
                val result = state.result
                // The success value is read but not passed on; onSuccess takes no arguments.
                if (result.isSuccess()) {
                    val response = result.data
                    setInteractionEnabled(false)
                    onSuccess()
                } else {
                    val error = result.error
                    setInteractionEnabled(false)
                    handleFailure(error)
                }
            }
        }
    }
}

/*
 * Handles the second PIN entry when creating a PIN, checking it against the PIN that the landing
 * screen stored in a view model shared across the pinLanding navigation graph. On a match it asks
 * that view model to observe the pin for the feature type from the navigation arguments. It then
 * reacts to three view model streams: pinFlow navigates, resultLiveData routes a success or
 * failure, and isLoading leaves the flow in the way set by the launch type. Because the view model
 * is graph-scoped, pinInput must already hold the first entry before this screen submits.
 */
package com.miroro.glass.auth.ui.pin

import android.os.Bundle
import android.view.View
import androidx.navigation.NavDirections
import androidx.navigation.fragment.navArgs
import androidx.navigation.navGraphViewModels
import app.auth.util.ContextNames
import app.auth3.PinOperation
import app.bottomsheet.BottomSheetUtils
import app.listeners.DebouncedClickUtils
import app.navigation2.SafeNavigation
import app.pin.CreatePinConfirmFragmentArgs
import app.pin.PinNotCreatedClickListener
import app.result.ErrorResult
import app.result.LoadingState
import app.styledtext.StringsHelper
import com.miroro.analytics.schema.PageEnum
import com.miroro.glass.auth.R
import com.miroro.glass.auth.domain.rest.PinFailure
import com.miroro.glass.auth.ui.views.PasscodeView
import feedback.EnterPinViewModel
import feedback.onPinNotCreated
import glass.platform.NetworkConnectionFailure
import home.CancellationMode
import viewutil.KeyboardHelper

/**
 * Fragment to confirm PIN creation in [CreatePinLandingFragment].
 *
 */
class CreatePinConfirmFragment : BaseEnterPinFragment() {

    private val navArgs by navArgs<CreatePinConfirmFragmentArgs>()
    /**
     * Scoped to the R.id.pinLanding graph, so this is the same instance the landing fragment
     * writes pinInput into, not a per-fragment copy.
     */
    private val viewModel by navGraphViewModels<EnterPinViewModel>(R.id.pinLanding) { defaultViewModelProviderFactory }

    override fun getPasscodeView(): PasscodeView = binding.passcodeView

    override fun getButtonTextRes(): Int = R.string.confirm_pin_button_text

    override fun getAltSubtitleRes(): Int = R.string.create_pin_alt_subtitle

    override fun getDescriptionRes(): Int = when (isPinFlowEnabled()) {
            // for business combined flow
            true -> R.string.confirm_pin_alt_description

            // for consumer and older business flows
            else -> R.string.confirm_pin_profile_description
        }

    override fun onPinSubmitted(pin: String) {
        // An exact string match against the first entry is required; on a mismatch nothing is sent
        // and the user can retry.
        if (pin == viewModel.pinInput) {
            val featureType = navArgs.pinContext.featureType
            viewModel.observePin(featureType)
        } else {
            // With the flag on, the error goes through showError; otherwise it is set as the input
            // layout's error text.
            when(isPinFlowEnabled()) {
                true -> showError(StringsHelper.getString(R.string.error_pin_does_not_match))
                else -> binding.pinInputLayout.error = StringsHelper.getString(R.string.error_pin_does_not_match)
            }
            trackEvent(PageEnum.confirmPin, "PINError", "pin entered does not match")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.secondaryButton.visibility = View.GONE

        // Any NavDirections the view model emits are followed through navigateSafe.
        viewModel.pinFlow.observe(viewLifecycleOwner) { navDirections: NavDirections ->
            SafeNavigation.navigateSafe(this, navDirections)
        }

        // Views are disabled while loading and enabled again once an ErrorResult or any other
        // result arrives.
        viewModel.resultLiveData.observe(viewLifecycleOwner) { result ->
            when (result) {
                is LoadingState -> {
                    setViewsEnabled(false)
                    showError(null)
                }
                is ErrorResult -> {
                    // An ErrorResult still wraps an outcome that may be a success, so its success
                    // is checked first and the data goes to onPinCreated.
                    val outcome = result.result
                    when {
                        outcome.isSuccess() -> {
                            viewModel.onPinCreated(outcome.data)
                        }
                        else -> {
                            // A network failure is shown here with a fixed message, while
                            // PinFailure and every other error both go to handleFailure.
                            when (val apiError = outcome.error) {
                                is NetworkConnectionFailure<*> -> {
                                    showNetworkError("No network connection")
                                }
                                is PinFailure -> {
                                    viewModel.handleFailure(apiError)
                                }
                                else -> {
                                    viewModel.handleFailure(apiError)
                                }
                            }
                        }
                    }
                    // Runs after either branch, so the views come back whether the outcome
                    // succeeded or failed.
                    setViewsEnabled(true)
                }
                else -> setViewsEnabled(true)
            }
        }

        // Only a true value acts: Cancellable goes back to pinLanding, Activity finishes the host
        // activity and BottomSheet dismisses the parent sheet; false does nothing.
        viewModel.isLoading.observe(viewLifecycleOwner) { isLoading ->
            when(isLoading) {
                true -> {
                    when(navArgs.pinContext.requestPinLaunchType) {
                        // Back to pinLanding
                        CancellationMode.Cancellable -> navigateToDestination(R.id.pinLanding)
                        //For activity use case
                        CancellationMode.Activity -> requireActivity().finish()
                        // Close the bottom sheet
                        CancellationMode.BottomSheet -> dismissParentSheet()
                    }
                }
                else -> {}
            }
        }

        // Move focus to keyboard
        KeyboardHelper.showKeyboard(binding.pinInput)

        // Copied on every view creation, so the view model always carries this screen's launch
        // type and reference id.
        with(viewModel) {
            cancellationMode = navArgs.pinContext.requestPinLaunchType
            pinRequestId = navArgs.pinContext.referenceId
        }

        // Analytics
        trackContext(analyticsContext = ContextNames.accountContext, pageName = PageEnum.confirmPin)
        announceMessage(binding.title, "confirmPin")

        // The toolbar may be absent, so the close handler is attached only when a close icon
        // exists.
        val toolbar = BottomSheetUtils.getToolbar(this)

        val closeIcon = toolbar?.closeIconView
        if (closeIcon != null) {
            DebouncedClickUtils.setDebouncedClickListener(
                closeIcon,
                PinNotCreatedClickListener(this) {
                    // Closing from this screen reports the PIN as not created for the CREATE
                    // operation.
                    viewModel.onPinNotCreated(PinOperation.CREATE)
                }
            )
        }
    }

    companion object {
        const val defaultIndex = 0
    }
}

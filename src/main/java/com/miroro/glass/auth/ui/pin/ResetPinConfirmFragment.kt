/*
 * Confirms the new PIN in the reset flow: the user types it again, and a match starts enrollment
 * through a view model shared across the reset_pin navigation graph. Three LiveData streams from
 * that view model drive the screen: navigation directions, the enrollment result, which locks
 * input and shows errors, and a loading flag. When that flag signals the end, the screen returns
 * to the caller according to the cancellation mode. The close icon can post a cancelled RESET
 * result through PinNotCreatedClickListener.
 */
package com.miroro.glass.auth.ui.pin

import android.os.Bundle
import android.view.View
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import androidx.navigation.fragment.navArgs
import androidx.navigation.navGraphViewModels
import app.listeners.setDebouncedClickListener
import com.miroro.analytics.schema.PageEnum
import com.miroro.glass.auth.domain.rest.PinFailure
import app.result.ApiError
import app.result.Result2
import app.result.ErrorResult
import app.result.LoadingState
import glass.platform.NetworkConnectionFailure
import viewutil.KeyboardHelper
import app.navigation2.SafeNavigation
import app.pin.PinNotCreatedClickListener
import app.pin.ResetPinLandingFragmentArgs
import feedback.EnterPinDialogViewModel
import app.auth3.OperationResult
import app.auth3.PinOperation
import auth.recovery.PinDetails
import app.bottomsheet.getToolbar
import app.styledtext.StringsHelper
import app.auth.util.ContextNames
import com.miroro.glass.auth.ui.R

/**
 * This screen asks the user to confirm the new PIN in the reset PIN flow.
 */
class ResetPinConfirmFragment : BaseEnterPinFragment() {

    /**
     * The landing screen's argument type also supplies the cancellation mode, referrer and feature
     * type read here.
     */
    private val resetPinViewModelLazy by navArgs<ResetPinLandingFragmentArgs>()

    override fun getButtonTextRes(): Int = R.string.glass_continue

    override fun getAltSubtitleRes(): Int = R.string.glass_enter_pin_confirm_subtitle
    override fun getDescriptionRes(): Int = R.string.glass_enter_pin_reset_enter_subtitle

    /**
     * Scoped to the reset_pin graph, so every screen in that graph shares one instance and its
     * state, such as pinInput and pin.
     */
    private val confirmViewModelLazy = navGraphViewModels<EnterPinDialogViewModel>(R.id.reset_pin, factoryProducer = {
        defaultViewModelProviderFactory
    })
    val confirmViewModel get() = confirmViewModelLazy.value

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.secondaryButton.visibility = View.GONE

        confirmViewModel.pinFlow.observe(viewLifecycleOwner, ::navigate)

        confirmViewModel.resultLiveData.observe(viewLifecycleOwner, ::onResetPin)

        confirmViewModel.isLoading.observe(viewLifecycleOwner, ::popBackToClient)

        // Set on each view creation, before any submit can enroll, so the shared view model holds
        // this flow's cancellation mode and referrer.
        confirmViewModel.cancellationMode = resetPinViewModelLazy.pinContext.cancellationMode
        confirmViewModel.pinFlowSource = resetPinViewModelLazy.pinContext.referrer

        KeyboardHelper.showKeyboard(binding.pinEntry)
        trackContext(ContextNames.accountContext, PageEnum.resetPin)

        announceMessage(binding.container, "resetPin")

        // Passed to the close-icon listener, which may run it to post a cancelled RESET result.
        val dismiss = {
            confirmViewModel.postOperationResult(OperationResult.Cancelled(PinOperation.RESET))
        }

        getToolbar()?.closeIconView?.setDebouncedClickListener(
            PinNotCreatedClickListener(
                this,
                dismiss
            )
        )
    }

    override fun onPinSubmitted(pin: String) {
        // Compares the entry with the PIN held in the shared view model. For example, typing 1234
        // after 1243 shows the mismatch error and tracks a PINError event, and enroll is not
        // called.
        if (pin == confirmViewModel.pinInput) {
            confirmViewModel.enroll(resetPinViewModelLazy.pinContext.featureType)
        } else {
            // isPinFlowEnabled decides where the mismatch appears: in the shared error view or as
            // the input layout's error text.
            if (isPinFlowEnabled()) {
                showError(StringsHelper.getString(R.string.glass_pin_entry_mismatch))
            } else {
                binding.pinInputLayout.error = StringsHelper.getString(R.string.glass_pin_entry_mismatch)
            }
            trackEvent(PageEnum.resetPin, "PINError", StringsHelper.getString(R.string.glass_pin_entry_mismatch))
        }
    }

    internal fun navigate(directions: NavDirections) {
        SafeNavigation.navigateSafe(this, directions)
    }

    private fun onResetPin(result: Result2<*>) {
        // Loading locks input and clears the error, and every other result unlocks input at the
        // end.
        when (result) {
            is LoadingState -> {
                disableInput(true)
                showError(null)
            }

            else -> {
                // Only an ErrorResult is inspected further, and any other non-loading result just
                // unlocks input.
                if (result is ErrorResult) {
                    val recoveryDetails = result.result
                    // A successful inner result clears the stored PIN and emits directions back to
                    // the enter-new-PIN screen.
                    if (recoveryDetails.isSuccess()) {
                        recoveryDetails.data as PinDetails
                        // Clear the entered PIN and go back to entering a new one.
                        confirmViewModel.pin = null
                        confirmViewModel.pinLiveData.value = ActionOnlyNavDirections(R.id.resetPinEnterNewPinFragment)
                    } else {
                        // A network failure shows a network message and a PinFailure clears the
                        // error. Any other error shows an internal-error message and tracks it.
                        when (recoveryDetails.error() as ApiError) {
                            is NetworkConnectionFailure<*> -> {
                                showNetworkError("No network connection")
                            }

                            is PinFailure -> {
                                showError(null)
                            }

                            else -> {
                                val internalServerMessage =
                                    StringsHelper.getString(R.string.identity_service_internal_error)
                                showError(internalServerMessage)
                                trackEvent(
                                    PageEnum.resetPin,
                                    "identityServerError",
                                    internalServerMessage
                                )
                            }
                        }
                    }
                }
                disableInput(false)
            }
        }
    }

    private fun popBackToClient(finished: Boolean) {
        // Does nothing until the flag is true. Then the ordinal picks the exit: 1 finishes the
        // activity, 2 dismisses the parent sheet, and any other value navigates to reset_pin.
        if (finished) {
            when (resetPinViewModelLazy.pinContext.cancellationMode.ordinal) {
                1 -> {
                    requireActivity().finish()
                }

                2 -> {
                    dismissParentSheet()
                }

                else -> {
                    navigateToDestination(R.id.reset_pin)
                }
            }
        }
    }
}

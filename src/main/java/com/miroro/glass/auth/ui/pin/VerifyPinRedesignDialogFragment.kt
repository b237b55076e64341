/*
 * Shows a dialog where the user types a PIN to verify it. A complete passcode goes to the view
 * model, which runs the check for the launch context's feature type while a request event is sent
 * to analytics. The fragment observes the view model's verify response: on success it posts the
 * PIN token to the auth component and closes, and on failure it shows an error. When needsRefresh
 * is set, the next resume resets or retries the check. Performance phases are started and ended
 * across onCreate, onViewCreated and onStart.
 */
package com.miroro.glass.auth.ui.pin

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.miroro.glass.auth.R
import com.miroro.glass.auth.ui.views.PasscodeView
import app.analytics.events.AnalyticsTracker
import app.analytics.events.AsyncEvent
import feedback.VerifyPinViewModel
import glass.platform.auth.api.PinContext
import glass.platform.permissions.api.PermissionsInfoBottomSheet2
import home.PinPageState
import logging.Logger3
import app.pin.VerifyPinRedesignDialogFragmentArgs
import app.module3.ApiRegistry
import app.auth2.AuthComponent
import app.auth3.OperationResult
import app.auth3.PinOperation
import app.result.ErrorResult
import app.result.LoadingState
import glass.platform.NetworkConnectionFailure
import home.CancellationMode

/**
 * Dialog screen in which the user enters the PIN to verify it.
 */
class VerifyPinRedesignDialogFragment : BaseEnterPinFragment(), PermissionsInfoBottomSheet2.PermissionsInfoBottomSheetListener {

    private val args: VerifyPinRedesignDialogFragmentArgs by navArgs()
    val viewModel: VerifyPinViewModel by viewModels()
    private val pageState = PinPageState.CREATE
    /**
     * Read from the navigation arguments on each access, so it needs the fragment's arguments to
     * be present.
     */
    val pinContext: PinContext get() = args.pinContext
    /**
     * When true, the next onResume clears it and refreshes the verification once.
     */
    var needsRefresh = false


    override fun getPasscodeView(): PasscodeView = binding.passcodeView
    override fun getButtonTextRes(): Int = R.string.button_verify_pin
    override fun getAltSubtitleRes(): Int = R.string.button_verify_pin
    override fun getDescriptionRes(): Int = R.string.pin_oauth_entry_description

    override fun onPinSubmitted(pin: String) {
        // Submissions are ignored until every passcode slot is filled, and the view's own input is
        // what reaches the view model.
        if (!binding.passcodeView.isComplete()) return
        viewModel.onPinEntered(binding.passcodeView.input)
        Logger3.log("VerifyPinRedesignDialogFragment", "Attempting to verify Pin.")
        // The check is keyed by the feature type of the launch context, and the request event
        // follows right after.
        viewModel.handleVerifyPin(pinContext.featureType)
        trackVerifyPinRequest()
    }
    override fun onPrimaryButtonClick() {
        viewModel.verifyPin()
    }
    override fun onCancelButtonClick() {
        viewModel.verifyPin()
    }

    /**
     * The tracker is looked up in ApiRegistry on each call. The event carries fixed method, page
     * and context values plus the current PIN flow flag.
     */
    fun trackVerifyPinRequest() {
        ApiRegistry.get(AnalyticsTracker::class.java).track(
            AsyncEvent(
                "verifyPINRequest",
                "pinVerificationMethod" to "manual",
                "pageName" to "verifyPin",
                "ctx" to "pharmacy",
                "isPINFlowCCMEnabled" to isPinFlowEnabled(),
            )
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This initialize phase ends in onViewCreated, which then starts the viewAppeared phase.
        performanceTracker.startPhases("initialize")
    }

    override fun onResume() {
        super.onResume()
        // The flag is cleared first so one setting causes one refresh. If the router is still
        // loading, the view model is reset instead of retrying.
        if (needsRefresh) {
            needsRefresh = false
            requireContext()
            if (router.isLoading()) {
                viewModel.reset()
            } else {
                viewModel.retryVerifyPin()
            }
        }
    }

    override fun onStart() {
        super.onStart()
        performanceTracker.endPhases("renderPage")
        viewModel.checkForBiometricPin()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        performanceTracker.endPhases("initialize")
        performanceTracker.startPhases("viewAppeared")
        super.onViewCreated(view, savedInstanceState)
        // Observing with the view's lifecycle owner stops delivery when the view is destroyed and
        // resumes it for a new view.
        viewModel.getVerifyResponse().observe(viewLifecycleOwner) { response ->
            when (response) {
                // A new request clears the error of the one before.
                is LoadingState -> showError(null)
                is ErrorResult -> {
                    val outcome = response.result
                    if (outcome.isSuccess()) {
                        // The verified PIN's token goes to whoever asked for the check, and the
                        // screen closes in the way the flow was launched.
                        ApiRegistry.requireApi(AuthComponent::class.java)
                            .postPinResult(OperationResult.Success(PinOperation.VERIFY, outcome.data.pinToken))
                        // A bottom-sheet launch dismisses the parent sheet. Any other launch
                        // dismisses the nearest parent sheet, or finishes the hosting activity if
                        // there is none.
                        when (pinContext.requestPinLaunchType) {
                            CancellationMode.BottomSheet -> dismissParentSheet()
                            else -> findParentSheet()?.dismiss() ?: requireActivity().finish()
                        }
                    } else {
                        // A missing network gets a fixed message of its own, and any other error
                        // shows its own message.
                        when (val error = outcome.error) {
                            is NetworkConnectionFailure<*> -> showNetworkError("No network connection")
                            else -> showError(error.message)
                        }
                    }
                }
            }
        }
    }

    /**
     * Dismissing the dialog clears the view model's state.
     */
    override fun onDismiss() {
        viewModel.clear()
    }
}

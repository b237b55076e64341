/*
 * Shows the screen that follows a PIN reset and hands the user back to whoever started the PIN
 * flow. Its view model is shared through the create_pin navigation graph. A button click records
 * first access and submits the PIN. The view model then drives the screen through two observed
 * streams: isLoading closes the flow, and stateFlow may show a biometrics info sheet, run an
 * encryption prompt or post the reset result. If the encryption prompt call returns false, a flag
 * makes the next onResume either retry the repository or restart the PIN flow.
 */
package com.miroro.glass.auth.ui.pin

import app.aldavio.api.AnalyticsTracker
import app.auth.util.ContextNames
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.navGraphViewModels
import app.bottomsheet.BottomSheetUtils
import com.miroro.analytics.schema.PageEnum
import com.miroro.glass.auth.R
import com.miroro.glass.auth.databinding.AuthFragmentPinCreateSuccessBinding
import feedback.EnterPinDialogViewModel
import feedback.restartPinFlow
import glass.platform.permissions.api.PermissionsFlowController
import glass.platform.permissions.api.PermissionsInfoBottomSheet2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.reflect.KProperty
import lifecycle.LifecycleProperty
import dialogflow.showDialogFlow
import app.permission.InfoPermissionType
import app.auth3.OperationResult
import app.auth3.PinOperation
import app.pin.PinRequestType
import app.module3.ApiRegistry
import app.styledtext.StringsHelper

class ResetPinSuccessFragment:
    BasePinFragment(),
    PermissionsInfoBottomSheet2.PermissionsInfoBottomSheetListener {

    /**
     * Scoped by LifecycleProperty to the view lifecycle; assigned in onCreateView, so it is read
     * only once the view exists.
     */
    internal var binding: AuthFragmentPinCreateSuccessBinding by LifecycleProperty { viewLifecycleOwner.lifecycle }
    /**
     * Scoped to the create_pin navigation graph, so earlier screens in that graph share this
     * instance and its PIN.
     */
    val viewModel: EnterPinDialogViewModel by navGraphViewModels(R.id.create_pin) { defaultViewModelProviderFactory }
    /**
     * Set by the encryption branch of onPinStateAction and consumed once by the next onResume.
     */
    private var needsEncryptionCheck = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = AuthFragmentPinCreateSuccessBinding.inflate(inflater, container, false)
        ApiRegistry.getOrNull(AnalyticsTracker::class.java)?.trackView(binding.root)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        if (needsEncryptionCheck) {
            // Cleared before acting, so a later resume does not repeat the retry or restart.
            needsEncryptionCheck = false
            val encryption = pinEncryption
            requireContext()
            // If encryption is authenticated, only the repository operation is retried; otherwise
            // the whole PIN flow restarts.
            if (encryption.isAuthenticated()) {
                viewLifecycleOwner.lifecycleScope.launch {
                    viewModel.pinRepository.retry()
                }
            } else {
                viewLifecycleOwner.lifecycleScope.launch {
                    viewModel.restartPinFlow()
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (isPinFlowEnabled()) {
            setScreenTitle(R.string.reset_pin_success_title)
        }

        setSheetDismissable()

        // Hiding the sheet's close button leaves the buttons below as the only way forward.
        val parentSheet = findParentSheet()
        if (parentSheet != null) {
            BottomSheetUtils.setCloseButtonVisible(parentSheet, false)
        }

        val b = binding
        val flowEnabled = isPinFlowEnabled()
        val titleView = b.titleView
        val firstGroup = b.firstGroup
        val secondGroup = b.secondGroup
        val progressButton = b.progressButton

        // Flow enabled shows progressButton and secondGroup; otherwise firstGroup and
        // confirmButton. Both click paths make the same view model calls.
        if (flowEnabled) {
            progressButton.visibility = View.VISIBLE
            secondGroup.visibility = View.VISIBLE
            firstGroup.visibility = View.GONE
            titleView.text = StringsHelper.getString(R.string.reset_pin_create_pin)
            progressButton.setOnClickListener {
                viewLifecycleOwner.lifecycleScope.launch {
                    viewModel.accessFirstTime()
                    val operation = PinOperation.CREATE
                    viewModel.submitPin()
                }
            }

        } else {
            progressButton.visibility = View.GONE
            secondGroup.visibility = View.GONE
            firstGroup.visibility = View.VISIBLE
            titleView.text = StringsHelper.getString(R.string.reset_pin_done)
            val buttonClickListener = View.OnClickListener {
                viewLifecycleOwner.lifecycleScope.launch {
                    viewModel.accessFirstTime()
                    val operation = PinOperation.CREATE
                    viewModel.submitPin()
                }
            }
            b.confirmButton.setOnClickListener(buttonClickListener)
        }

        // Only a true value acts; false is ignored by popBackToClient.
        viewModel.isLoading.observe(viewLifecycleOwner, ::popBackToClient)

        val encryption = pinEncryption
        requireContext()
        // The repository is enabled only while encryption reports ready, and this is set before
        // stateFlow is observed.
        viewModel.pinRepository.enabled = encryption.isReady()
        viewModel.stateFlow.observe(viewLifecycleOwner, ::onPinStateAction)

        trackContext(ContextNames.accountContext, PageEnum.pinCreationSuccessful)
        announceMessage(binding.confirmButton, "continue")
    }

    private fun popBackToClient(shouldPop: Boolean) {
        if (shouldPop) {
            // Matches on ordinal, so it depends on the declaration order of cancellationMode's
            // enum: 1 finishes the activity, 2 dismisses the parent sheet, and any other value
            // walks the fragment tree.
            when (viewModel.cancellationMode.ordinal) {
                1 -> requireActivity().finish()
                2 -> dismissParentSheet()
                else -> {
                    // Dismiss the enclosing sheet when this screen is hosted inside a PinFlowAsBottomSheet
                    var fragment: Fragment? = this
                    // Climbs parent fragments by simple class name, starting with this one; the
                    // first match dismisses the sheet and stops.
                    while (fragment != null) {
                        if (fragment::class.simpleName == "PinFlowAsBottomSheet") {
                            dismissParentSheet()
                            return
                        }
                        fragment = fragment.parentFragment
                    }
                    // If no such ancestor is found, a SecondaryPinActivity host is finished; any
                    // other host navigates to create_pin.
                    if (requireActivity() is SecondaryPinActivity) {
                        requireActivity().finish()
                    } else {
                        navigateToDestination(R.id.create_pin)
                    }
                }
            }
        }
    }

    private fun onPinStateAction(type: PinRequestType) {
        // Ordinal 1 shows the biometrics permission sheet, 2 runs the encryption prompt and 5
        // posts the result; every other value is ignored.
        when (type.ordinal) {
            1 -> {
                showDialogFlow(
                    PermissionsFlowController.PermissionsFlowDefaults.createInfoBottomSheet(
                        ApiRegistry.get(PermissionsFlowController::class.java), InfoPermissionType.BIOMETRICS, null, 2)
                )
            }
            2 -> {
                val pinEncryption = pinEncryption
                val pin = viewModel.pin
                val onSuccess = ::onEncryptionSuccess
                val onCancel = ::onEncryptionCancelled
                // If checkPromptOnPinAuth returns true, the flag stays false. If it returns false,
                // the flag becomes true and onResume decides on a retry or restart.
                needsEncryptionCheck = !pinEncryption.checkPromptOnPinAuth(pin, onSuccess, onCancel)
            }
            5 -> {
                // The PIN flow is done: its result goes to whoever started it, and the screen
                // closes.
                viewModel.postOperationResult(OperationResult.Success(PinOperation.RESET, viewModel.pinFlowSource))
            }
            else -> {}
        }
    }

    /**
     * The sheet's primary button and its cancel button both end in validatePin, because
     * onEncryptionSuccess and onEncryptionCancelled do the same thing.
     */
    override fun onPrimaryButtonClick() = onEncryptionSuccess()

    override fun onCancelButtonClick() = onEncryptionCancelled()

    fun onEncryptionSuccess() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.validatePin()
        }
    }

    fun onEncryptionCancelled() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.validatePin()
        }
    }

    /**
     * Dismissing the permissions sheet cancels the repository's pending work.
     */
    override fun onDismiss() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.pinRepository.cancel()
        }
    }

    /** Coroutine body of the create-PIN click (FragmentClickListener): records first access, then submits a new PIN. */
    class ResetFlowStarter(private val fragment: ResetPinSuccessFragment) : suspend (CoroutineScope) -> Unit {
        /**
         * The same two steps, in the same order, as the inline click listeners in onViewCreated.
         */
        override suspend fun invoke(scope: CoroutineScope) {
            fragment.viewModel.accessFirstTime()
            fragment.viewModel.submitPin()
        }
    }

    /** Coroutine body of the retry click (FragmentDelayedClickListener): runs the PIN step again (retryPin). */
    class ResetFlowRetryStarter(private val fragment: ResetPinSuccessFragment) : suspend (CoroutineScope) -> Unit {
        /**
         * Only retries the PIN step; it does not record first access again.
         */
        override suspend fun invoke(scope: CoroutineScope) {
            fragment.viewModel.retryPin()
        }
    }

    companion object {
        /** The fragment's view binding, as the Java click listeners read it. */
        @JvmField
        val bindingProperties: Array<KProperty<Any>> = arrayOf(ResetPinSuccessFragment::binding)
    }
}

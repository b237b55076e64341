/*
 * Shows the PIN verification screen and hands the work to VerifyPinViewModel. Primary and cancel
 * clicks both call verifyPin, onStart runs a biometric PIN check, and dismissal clears the view
 * model. The performance phase "initialize" runs from onCreate to the end of onCreateView, where
 * "viewAppeared" starts; onStart ends "renderPage". onResume acts only when pendingLoad is set.
 */
package com.miroro.glass.auth.ui.pin

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import app.aldavio.api.AnalyticsTracker
import app.module3.ApiRegistry
import app.pin.VerifyPinDialogFragmentArgs
import com.miroro.glass.auth.databinding.AuthFragmentPinVerifyBinding
import feedback.VerifyPinViewModel
import glass.platform.auth.api.PinContext
import glass.platform.permissions.api.PermissionsInfoBottomSheet2
import lifecycle.LifecycleProperty

class VerifyPinDialogFragment : BasePinFragment(),
    PermissionsInfoBottomSheet2.PermissionsInfoBottomSheetListener {
    private val navArgs: VerifyPinDialogFragmentArgs by navArgs()

    private val viewModel by viewModels<VerifyPinViewModel>()

    /**
     * Bound to the view lifecycle through LifecycleProperty and assigned in onCreateView, so it is
     * usable only while the view exists.
     */
    internal var binding: AuthFragmentPinVerifyBinding by LifecycleProperty { viewLifecycleOwner.lifecycle }

    private val pinContext = PinContext("", "", "", null)

    private var pendingLoad = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        performanceTracker.startPhases("initialize")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = AuthFragmentPinVerifyBinding.inflate(inflater, container, false)

        // getApi may return null, in which case the view is not tracked.
        ApiRegistry.getApi(AnalyticsTracker::class.java)
        ?.trackView(binding.root)

        performanceTracker.endPhases("initialize")
        performanceTracker.startPhases("viewAppeared")
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        if (pendingLoad) {
            // The flag is cleared first so that each request causes a single reload.
            pendingLoad = false

            val pinAnalytics = router
            requireContext()
            // While the router reports loading, the view model is reset; otherwise verification is
            // retried.
            if (pinAnalytics.isLoading()) {
                viewModel.reset()
            } else {
                viewModel.retryVerifyPin()
            }
        }
    }

    override fun onStart() {
        super.onStart()
        performanceTracker.endPhases("renderPage")
        // Runs on every start, including a return from the background, so the biometric state is
        // checked again each time.
        viewModel.checkForBiometricPin()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Initializes the view model, then runs the base view setup.
        viewModel
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onPrimaryButtonClick() {
        viewModel.verifyPin()
    }

    override fun onCancelButtonClick() {
        viewModel.verifyPin()
    }

    override fun onDismiss() {
        viewModel.clear()
    }
}

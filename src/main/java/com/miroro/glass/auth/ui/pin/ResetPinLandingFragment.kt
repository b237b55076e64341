package com.miroro.glass.auth.ui.pin

import android.os.Bundle
import android.view.View
import androidx.navigation.NavDirections
import androidx.navigation.fragment.navArgs
import androidx.navigation.navGraphViewModels
import app.pin.ResetPinLandingFragmentArgs
import app.navigation2.SafeNavigation
import app.pin.SendToPinConfirm
import com.miroro.glass.auth.R
import feedback.EnterPinDialogViewModel

/**
 * Bottom-sheet landing step of the PIN reset flow; the entered PIN is handed on through a view
 * model shared across the reset_pin navigation graph.
 */
class ResetPinLandingFragment : BaseEnterPinFragment() {
    private val navArgs: ResetPinLandingFragmentArgs by navArgs()
    /**
     * Scoped to the reset_pin graph so the confirm step reads the same pinInput and
     * pinLiveData instance.
     */
    private val viewModel by navGraphViewModels<EnterPinDialogViewModel>(R.id.reset_pin) {
        defaultViewModelProviderFactory
    }

    override fun getButtonTextRes(): Int = R.string.reset_card_pin_landing_button
    override fun getAltSubtitleRes(): Int = R.string.reset_card_enter_pin_description
    override fun getDescriptionRes(): Int = R.string.reset_card_pin_landing_subtitle

    override fun onPinSubmitted(pin: String) {
        // pinInput must be set before the action is posted, because observers of pinLiveData may
        // read it at once.
        viewModel.pinInput = pin
        viewModel.pinLiveData.setValue(SendToPinConfirm(navArgs.pinContext))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The sheet is dismissable here, unlike the error state, so the error text starts hidden.
        setSheetDismissable()
        binding.errorText.visibility = View.GONE
        // The entered PIN goes on to the confirm screen through the shared view model's
        // directions, as on the confirm screens.
        viewModel.pinFlow.observe(viewLifecycleOwner) { directions: NavDirections -> SafeNavigation.navigateSafe(this, directions) }
    }
}

package com.miroro.glass.auth.ui.pin

import android.os.Bundle
import android.view.View
import androidx.navigation.NavDirections
import androidx.navigation.fragment.navArgs
import androidx.navigation.navGraphViewModels
import app.pin.CreatePinLandingFragmentArgs
import app.navigation2.SafeNavigation
import app.pin.SendToPinConfirm
import com.miroro.glass.auth.R
import feedback.EnterPinViewModel

/**
 * Fragment to create a pin
 *
 */
class CreatePinLandingFragment : BaseEnterPinFragment() {

    private val navArgs by navArgs<CreatePinLandingFragmentArgs>()

    private val viewModel by navGraphViewModels<EnterPinViewModel>(R.id.pinLanding) { defaultViewModelProviderFactory }

    override fun getButtonTextRes(): Int = R.string.continue_button_text

    override fun getAltSubtitleRes(): Int = R.string.create_pin_subtitle

    override fun getDescriptionRes(): Int = when (isPinFlowEnabled()) {
            // for business combined flow
            true -> R.string.enter_pin_alt_description

            // for consumer and older business flows
            else -> R.string.enter_pin_description
        }

    override fun onPinSubmitted(pin: String) {
        // Save pin
        viewModel.pinInput = pin

        // Forward to confirmation screen
        viewModel.pinLiveData.value = SendToPinConfirm(
            pinContext = navArgs.pinContext
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Set bottom sheet behaviour
        this.setSheetDismissable()

        binding.secondaryButton.visibility = View.GONE

        // The view model is told each time this screen's view is created.
        viewModel.onPinLandingShown()

        // The entered PIN goes on to the confirm screen through the view model's directions.
        viewModel.pinFlow.observe(viewLifecycleOwner) { directions: NavDirections -> SafeNavigation.navigateSafe(this, directions) }
    }
}

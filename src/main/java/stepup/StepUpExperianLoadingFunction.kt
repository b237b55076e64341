package stepup

import app.ui2.BottomSheetNavigator
import com.miroro.glass.auth.ui.stepup.StepUpExperianFragment
import androidx.navigation.fragment.NavHostFragment

/**
 * Pops the Experian verify destination off the back stack when the flag is set
 * and the fragment is shown as a bottom sheet.
 */
class StepUpExperianLoadingFunction(val receiver: StepUpExperianFragment) : Function1<Boolean, Unit> {

	override fun invoke(isLoading: Boolean) {
		// Does nothing when the flag is false or the fragment is not hosted as a bottom sheet.
		if (isLoading && BottomSheetNavigator.isBottomSheet(receiver))
			// Inclusive pop removes the verify destination itself, not only what sits above it.
			NavHostFragment.findNavController(receiver).popBackStack(R.id.auth_stepup_experian_verify, true)
	}
}

/*
 * Reacts to a verification result. Only a true value, while the container is shown in a bottom
 * sheet, closes anything.
 */
package stepup

import app.ui2.BottomSheetNavigator
import androidx.navigation.fragment.NavHostFragment
import app.navigation.findParentFragment
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.miroro.glass.auth.ui.stepup.StepUpContainerFragment

internal class OnVerificationResultAction(private val container: StepUpContainerFragment): (@JvmSuppressWildcards Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        if (value && BottomSheetNavigator.isInBottomSheet(container)) {
            val navController = NavHostFragment.findNavController(container)
            // Dismisses the nearest BottomSheetDialogFragment ancestor of the container; the safe
            // call makes this a no-op when there is none.
            container.findParentFragment<BottomSheetDialogFragment>()?.dismiss()
        }
    }
}

package app.pin

import androidx.lifecycle.lifecycleScope
import com.miroro.glass.auth.ui.pin.ResetPinSuccessFragment
import kotlinx.coroutines.launch

/**
 * Fragment callback that lets the view model proceed in the view lifecycle scope.
 */
class ResetPinSuccessTaskRef(private val writer: ResetPinSuccessFragment) : () -> Unit {
  override fun invoke() {
    // Tied to the view lifecycle, so proceeding is cancelled if the view is destroyed first.
    writer.viewLifecycleOwner.lifecycleScope.launch {
      writer.viewModel.validatePin()
    }
  }
}

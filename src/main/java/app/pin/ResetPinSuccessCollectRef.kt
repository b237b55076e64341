package app.pin

import androidx.lifecycle.lifecycleScope
import com.miroro.glass.auth.ui.pin.ResetPinSuccessFragment
import kotlinx.coroutines.launch

/**
 * Fragment callback that closes the flow in the view lifecycle scope: the view model's isLoading turns
 * true, on which the screen leaves the way the flow was launched.
 */
class ResetPinSuccessCollectRef(private val writer: ResetPinSuccessFragment) : () -> Unit {
  override fun invoke() {
    // Tied to the view lifecycle, so closing is cancelled if the view is destroyed first.
    writer.viewLifecycleOwner.lifecycleScope.launch {
      writer.viewModel.isLoading.postValue(true)
    }
  }
}

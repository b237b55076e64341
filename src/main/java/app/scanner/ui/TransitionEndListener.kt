/*
 * Runs a callback after a transition ends, but only once the fragment is at least started.
 */
package app.scanner.ui

import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withStarted
import androidx.transition.Transition
import androidx.transition.TransitionListenerAdapter
import com.miroro.glass.elritia.views.ElriTiaFragment
import kotlinx.coroutines.launch

class TransitionEndListener(
  private val fragment: ElriTiaFragment,
  private val onFinished: () -> Unit
) : TransitionListenerAdapter() {

  override fun onTransitionEnd(transition: Transition) {
    // viewLifecycleOwner throws when there is no view, and its scope cancels the wait if the view
    // is destroyed first.
    if (fragment.view != null) {
      fragment.viewLifecycleOwner.lifecycleScope.launch {
        fragment.lifecycle.withStarted { onFinished() }
      }
    }
  }
}

package lifecycleobserver

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import logging.Logger3

/**
 * Follows a fragment's lifecycle from the moment it is built until the fragment is destroyed and
 * logs each lifecycle event under the fragment's name, for diagnostics.
 */
class FragmentLifecycleObserver(private val fragment: Fragment) : LifecycleEventObserver {
    init {
        fragment.lifecycle.addObserver(this)
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        Logger3.debug(TAG, "${fragment.javaClass.simpleName}: $event")
        if (event == Lifecycle.Event.ON_DESTROY) {
            source.lifecycle.removeObserver(this)
        }
    }

    private companion object {
        const val TAG = "FragmentLifecycleObserver"
    }
}

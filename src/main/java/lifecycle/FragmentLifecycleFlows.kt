/*
 * Creates a LifecycleProperty whose lambda reads the fragment's view lifecycle only when it is
 * invoked.
 */
package lifecycle

import androidx.viewbinding.ViewBinding
import androidx.fragment.app.Fragment

object FragmentLifecycleFlows {
    fun <T : ViewBinding> fromFragment(fragment: Fragment): LifecycleProperty<T> {
        return LifecycleProperty({
            fragment.viewLifecycleOwner.lifecycle
        })
    }
}

package lifecycle

import X0.a_2
import androidx.fragment.app.Fragment

object FragmentLifecycleFlows {
    fun <T : a_2> fromFragment(fragment: Fragment): LifecycleProperty<T> {
        return LifecycleProperty({
            // Read inside the lambda because viewLifecycleOwner exists only while the fragment has
            // a view.
            fragment.viewLifecycleOwner.lifecycle
        })
    }
}

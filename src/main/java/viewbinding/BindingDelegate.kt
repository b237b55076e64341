package viewbinding

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import lifecycle.LifecycleProperty

/**
 * Holds a fragment's view binding for the life of its view: the value set in onCreateView is
 * cleared when the view is destroyed, so the binding never outlives the views that it holds.
 */
fun <T : ViewBinding> Fragment.bindingDelegate(): LifecycleProperty<T> =
    LifecycleProperty { viewLifecycleOwner.lifecycle }

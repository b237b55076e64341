package lifecycle

import androidx.fragment.app.Fragment

/**
 * Holds a fragment's view binding for as long as its view lives: the value is cleared when the
 * view lifecycle ends, so no binding outlives its views.
 */
fun <T> Fragment.baseViewBinding(): LifecycleProperty<T> = LifecycleProperty { viewLifecycleOwner.lifecycle }

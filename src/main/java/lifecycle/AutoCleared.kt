package lifecycle

import androidx.fragment.app.Fragment

/**
 * A view-scoped property of [fragment]: set it once the view exists (in onCreateView); it is cleared
 * when the fragment's view is destroyed, and reading it outside that span throws.
 */
fun <T> autoCleared(fragment: Fragment): LifecycleProperty<T> =
    LifecycleProperty { fragment.viewLifecycleOwner.lifecycle }

package app.scanner.ui

import androidx.fragment.app.Fragment

/** Supplies an already created fragment to a bottom sheet configuration. */
internal class FragmentProvider(private val fragment: Fragment) : () -> Fragment {
    /**
     * Always returns the same instance, so each call hands back that one fragment.
     */
    override fun invoke(): Fragment = fragment
}

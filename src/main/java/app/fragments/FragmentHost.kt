package app.fragments

import androidx.fragment.app.Fragment

/**
 * The [SignUpRouter] of a screen that navigates from its own fragment.
 */
class FragmentHost(val fragment: Fragment) : SignUpRouter

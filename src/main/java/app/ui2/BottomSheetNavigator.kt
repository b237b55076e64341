package app.ui2

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentResultListener
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.core.os.bundleOf
import app.startup4.NavigationEntry
import com.miroro.glass.auth.ui.AuthBottomSheetDialogArgs
import com.miroro.glass.auth.ui.AuthBottomSheetDialogFragment
import glass.platform.android.components.container.BaseBottomSheetDialogFragment2
import glass.platform.android.components.container.BottomSheetConfig
import glass.platform.android.components.container.StateNavHostFragment
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import navigation.NavigationRequest
import viewutil.ParcelableBundleCompat

/**
 * Navigation for screens that may sit inside a bottom sheet, whose own nav host holds them.
 */
object BottomSheetNavigator {
    /** The nearest nav host among [fragment]'s parents, or null when none holds it. */
    @JvmStatic
    fun findNavHostFragment(fragment: Fragment): NavHostFragment? {
        var parent = fragment.parentFragment
        while (parent != null) {
            if (parent is NavHostFragment) return parent
            parent = parent.parentFragment
        }
        return null
    }

    /** Whether [fragment] takes its NavController from a nav host that holds it. */
    @JvmStatic
    fun acceptsNavController(fragment: Fragment): Boolean = findNavHostFragment(fragment) != null

    /**
     * Runs [request], started from [fragment], on [navController]: its action id when it has one,
     * else its destination id, with its arguments and options.
     */
    @JvmStatic
    fun navigate(fragment: Fragment, navController: NavController, request: NavigationRequest) {
        val id = if (request.actionId != 0) request.actionId else request.destinationId
        navController.navigate(id, request.arguments, request.navOptions)
    }

    /** Runs [entry], started from [fragment], on [navController] through its action and arguments. */
    @JvmStatic
    fun navigate(fragment: Fragment, navController: NavController, entry: NavigationEntry) {
        navController.navigate(entry.navArgs)
    }

    /** Runs [request] inside [navHost], as [navigate] runs it on a nav controller. */
    @JvmStatic
    fun navigateInHost(navHost: StateNavHostFragment, request: NavigationRequest) {
        navigate(navHost, navHost.navController, request)
    }

    /** Opens the auth bottom sheet over [fragment]'s activity, its nav graph started with [args]. */
    @JvmStatic
    fun navigate(fragment: Fragment, args: AuthBottomSheetDialogArgs) {
        val config = BottomSheetConfig.NavGraphConfig(
            fragmentTag = "AuthBottomSheetDialogFragment",
            navGraphResId = args.navGraphResId,
            startDestinationArgs = bundleOf("authBottomSheetArgs" to args),
            startDestination = args.startDestination,
        )
        AuthBottomSheetDialogFragment()
            .apply { arguments = bundleOf(BaseBottomSheetDialogFragment2.ARG_CONFIG to config) }
            .show(fragment.requireActivity().supportFragmentManager, config.fragmentTag)
    }

    /** Whether [fragment] sits inside a bottom sheet: a bottom-sheet dialog is among its parents. */
    @JvmStatic
    fun isInBottomSheet(fragment: Fragment): Boolean {
        var parent = fragment.parentFragment
        while (parent != null) {
            if (parent is BottomSheetDialogFragment) return true
            parent = parent.parentFragment
        }
        return false
    }

    /** Whether [fragment] is shown as a bottom sheet, itself or inside one. */
    @JvmStatic
    fun isBottomSheet(fragment: Fragment): Boolean =
        fragment is BottomSheetDialogFragment || isInBottomSheet(fragment)

    /**
     * The key under which the auth sheet's screens hand back sheet arguments as a fragment result,
     * the same key the sheet's start arguments carry them under.
     */
    const val RESULT_KEY = "authBottomSheetArgs"

    /**
     * Makes [listener] receive the sheet arguments that screens beside [fragment] hand back through
     * its fragment manager under [RESULT_KEY], while [fragment]'s view lives.
     */
    @JvmStatic
    fun setResultListener(fragment: Fragment, listener: FragmentResultListener) {
        fragment.parentFragmentManager.setFragmentResultListener(RESULT_KEY, fragment.viewLifecycleOwner, listener)
    }

    /**
     * Makes [onArgs] receive the sheet arguments handed back to [fragment] under [RESULT_KEY], as
     * the listener form above does; a result without arguments is ignored.
     */
    @JvmStatic
    fun setResultListener(fragment: Fragment, onArgs: (AuthBottomSheetDialogArgs) -> Unit) {
        setResultListener(fragment, FragmentResultListener { _, result ->
            ParcelableBundleCompat.getParcelable(result, AuthBottomSheetDialogArgs::class.java, RESULT_KEY)?.let(onArgs)
        })
    }

    /** Runs [entry] inside [navHost]: its graph joins the host's graph, then its action runs there. */
    @JvmStatic
    fun navigateInHost(navHost: StateNavHostFragment, entry: NavigationEntry) {
        navHost.addSubGraph(entry)
        navHost.navController.navigate(entry.navArgs)
    }
}

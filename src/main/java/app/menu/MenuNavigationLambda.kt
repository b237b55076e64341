package app.menu

import androidx.lifecycle.Observer
import androidx.navigation.fragment.NavHostFragment
import app.events.MenuNavigationEvent
import app.ui2.BottomSheetNavigator
import com.miroro.glass.seller.common.menu.hamburger.SellerNavigationMenuFragment
import glass.platform.android.components.container.StateNavHostFragment

/**
 * Opens the graph that a menu entry leads to: inside the menu's state nav host, which takes the
 * entry's graph in, else on the fragment's nav controller.
 */
internal class MenuNavigationLambda(
    private val fragment: SellerNavigationMenuFragment,
) : Observer<MenuNavigationEvent> {

    override fun onChanged(value: MenuNavigationEvent) {
        val entry = value.graphInflater
        val host = BottomSheetNavigator.findNavHostFragment(fragment)
        if (host is StateNavHostFragment) {
            BottomSheetNavigator.navigateInHost(host, entry)
        } else {
            BottomSheetNavigator.navigate(fragment, NavHostFragment.findNavController(fragment), entry)
        }
    }
}

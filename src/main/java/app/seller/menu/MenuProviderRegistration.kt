/*
 * On each menu event, registers an ActionMenuProvider for the event's menus on the fragment's
 * activity. It is bound to the fragment's view lifecycle, so it is active only while that
 * lifecycle is resumed.
 */
package app.seller.menu

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import app.seller.state2.SellerBaseViewModel
import seller.menu.SellerMenuEvent

class MenuProviderRegistration(
    private val popup: SellerMenuPopup,
    private val fragment: Fragment,
    private val viewModel: SellerBaseViewModel
) : (SellerMenuEvent) -> Unit {
    override fun invoke(it: SellerMenuEvent) {
        val menus = it.menus
        // Nothing is registered when the fragment is not attached to an activity.
        fragment.activity?.addMenuProvider(
            ActionMenuProvider(menus, popup, fragment, viewModel),
            fragment.viewLifecycleOwner,
            Lifecycle.State.RESUMED
        )
    }
}

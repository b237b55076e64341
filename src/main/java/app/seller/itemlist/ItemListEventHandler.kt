package app.seller.itemlist

import androidx.lifecycle.Observer
import app.startup4.NavigationEntry
import com.miroro.glass.seller.item.ui.itemList.SellerItemListFragment

/**
 * Navigation asked for by the item list's view model (a tapped item's details), run by the list
 * screen.
 */
class ItemListEventHandler(private val fragment: SellerItemListFragment) : Observer<NavigationEntry> {
    override fun onChanged(value: NavigationEntry) {
        fragment.navigateToSearch(value)
    }
}

/*
 * Routes filter actions from the returns list to its fragment. A reset restarts the list's
 * pagination, and a filter change hands the filter and its query callback to the top filter view.
 * A selected item opens its details screen through a navigator looked up in the registry.
 */
package seller.returns.list

import app.module3.ApiRegistry
import app.returns2.ReturnsNavigator
import com.miroro.glass.seller.returns.ui.returnslist.view.SellerReturnsListFragment
import filter.events.FilterAction
import kotlin.Unit
import kotlin.Function1

class ReturnsListActionHandler(private val fragment: SellerReturnsListFragment) : Function1<FilterAction, Unit> {
    override fun invoke(action: FilterAction) {
        when (action) {
            is FilterAction.Reset -> {
                fragment.binding.recyclerView.resetPagination()
            }
            is FilterAction.FilterChanged -> {
                fragment.binding.recyclerView.binding.topFilterView.setFilterInfo(
                    action.filter,
                    action.onQueryChanged,
                )
            }
            is FilterAction.ItemSelected -> fragment.navigateToSearch(
                returnsNavigator().itemDetailsScreen(action.item),
            )
        }
    }

    /**
     * The navigator is fetched from the registry on every selection rather than cached.
     */
    private fun returnsNavigator() = ApiRegistry.requireApi(ReturnsNavigator::class.java)
}

/*
 * Models filter states; the two list states carry the filter data, whether any filter is set, and
 * a callback taking an item, its filter data and a flag.
 */
package seller.filter.state

import com.miroro.glass.seller.common.filter.Item
import com.miroro.glass.seller.common.filter.DorleRelData

sealed class FilterState{

    data class Initialized (val listOfFilters: List<DorleRelData>,
                            val anyFilterSet : Boolean,
                            val callback: (Item, DorleRelData, Boolean) -> Unit,
    ) : FilterState()


    /**
     * Same data as Initialized plus the doNotRecreateViews flag.
     */
    data class RefreshList(val listOfFilters: List<DorleRelData>,
                           val anyFilterSet : Boolean,
                           val callback: (Item, DorleRelData, Boolean) -> Unit,
                           val doNotRecreateViews: Boolean,
    ) : FilterState()

    data class UserAppliedFilters (val listOfAppliedFilters: ArrayList<DorleRelData>,
                                   val isFilterChanged : Boolean
    ) : FilterState()
}

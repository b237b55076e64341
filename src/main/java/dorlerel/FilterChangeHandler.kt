/*
 * Applies one filter-item click to the DorleRel view model's filters, then posts a refreshed list
 * and the menu feedback. The clicked item is found by value, selection flags on the filter's items
 * are changed in place, and updateFilter stores the filter in the view model's map and rebuilds
 * its list. A Radio click also swaps the items of the first MultiSelect with grouped items to the
 * group keyed by the chosen value. The refresh is posted for every click; it reports hasChanges
 * against the original filters and keeps existing views when the change is internal only.
 */
package dorlerel

import com.miroro.glass.seller.common.filter.Item
import com.miroro.glass.seller.common.filter.DorleRelData
import com.miroro.glass.seller.common.filter.DorleRelData.MultiSelect
import com.miroro.glass.seller.common.filter.DorleRelData.Radio
import com.miroro.glass.seller.common.filter.DorleRelData.Range
import com.miroro.glass.seller.common.filter.DorleRelData.SingleSelectGroup
import seller.filter.state.FilterState.RefreshList as FilterRefreshList

class FilterChangeHandler(
    private val viewModel: DorleRelViewModel,
) : (Item, DorleRelData, Boolean) -> Unit {
    override fun invoke(
        item: Item,
        filterData: DorleRelData,
        internalSelectOnly: Boolean,
    ) {
        when (filterData) {
            is Range -> {
                // An internal-only Range change is not stored, but the refresh below is still
                // posted.
                if (!internalSelectOnly) {
                    viewModel.updateFilter(filterData)
                }
            }

            is MultiSelect -> {
                val index = DorleRelViewModel.indexOfItem(item.value, filterData.items)
                // A value missing from the list gives -1, which leaves the filter untouched while
                // the refresh is still posted.
                if (index >= 0) {
                    filterData.items[index].selected = item.selected
                    viewModel.updateFilter(filterData)
                }
            }

            is Radio -> {
                val index = DorleRelViewModel.indexOfItem(item.value, filterData.items)
                // At most one item ends up selected. An unknown value gives index -1, which clears
                // every item and leaves selectedKey null.
                filterData.items.forEachIndexed { i, item -> item.selected = i == index }

                val selectedItem = filterData.items.find { it.selected }
                val selectedKey = selectedItem?.value

                run {
                    // Update dependent MultiSelect filter (one with items by group) based on selected Radio option
                    if (selectedKey != null) {
                        val multiSelect =
                            viewModel.filters.find { it is MultiSelect && !it.itemsByGroup.isNullOrEmpty() } as? MultiSelect
                        if (multiSelect != null) {
                            val map = multiSelect.itemsByGroup
                            // A key present in the map loads that group's items, all unselected by
                            // copyItems. A key absent from the map restores the original items.
                            if (map != null && map.containsKey(selectedKey)) {
                                val items = map[selectedKey]
                                if (items != null) {
                                    multiSelect.items = DorleRelViewModel.copyItems(items)
                                }
                            } else {
                                multiSelect.items = DorleRelViewModel.copyItems(
                                    multiSelect.originalItems
                                )
                            }
                            viewModel.updateFilter(multiSelect)
                            return@run // only the dependent MultiSelect is stored again
                        }
                    }

                    // Reached when nothing is selected or no dependent MultiSelect filter exists.
                    viewModel.updateFilter(filterData)
                }
            }

            is SingleSelectGroup -> {
                // Find the Radio group containing the selected chip
                var selectedIndex = -1
                run {
                    // The search stops at the first group containing the clicked value;
                    // selectedIndex stays -1 if no group does.
                    for ((rIndex, radio) in filterData.radios.withIndex()) {
                        for (itemOption in radio.items) {
                            if (itemOption.value == item.value) {
                                selectedIndex = rIndex
                                return@run
                            }
                        }
                    }
                }

                // In every group, select the chip whose position equals the index of the group found above
                for (radio in filterData.radios) {
                    for ((iIndex, itemOption) in radio.items.withIndex()) {
                        // For example, a value found in the second group gives selectedIndex 1, so
                        // each group selects its item at position 1; an index of -1 clears them
                        // all.
                        itemOption.selected = iIndex == selectedIndex
                    }
                }

                viewModel.updateFilter(filterData)
            }
        }

        // Post the filters to update the filter display
        with(viewModel) {
            // postValue delivers on the main thread, and several posts made before delivery
            // collapse into the last one.
            resultLiveData.postValue(
                FilterRefreshList(
                    listOfFilters = filters,
                    anyFilterSet = hasChanges(filters),
                    callback = onFilterChanged,
                    doNotRecreateViews = internalSelectOnly,
                ),
            )
            postFeedback()
        }
    }
}

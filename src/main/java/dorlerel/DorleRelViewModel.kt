package dorlerel

import seller.inventory.actions.CancelAction
import androidx.lifecycle.MutableLiveData
import app.seller.state2.SellerBaseViewModel
import com.miroro.glass.seller.common.filter.Item
import com.miroro.glass.seller.common.filter.DorleRelData
import com.miroro.glass.seller.common.filter.DorleRelData.MultiSelect
import com.miroro.glass.seller.common.filter.DorleRelData.Radio
import com.miroro.glass.seller.common.filter.DorleRelData.Range
import com.miroro.glass.seller.common.filter.DorleRelData.SingleSelectGroup
import item.config.ItemConfig
import kotlinx.coroutines.Dispatchers
import seller.filter.state.FilterState
import seller.filter.state.FilterState.RefreshList as FilterRefreshList

/**
 * ViewModel that manages the filters.
 */
class DorleRelViewModel : SellerBaseViewModel("DorleRelViewModel", Dispatchers.IO) {
    /**
     * filterLiveData is the same object, so observers of either see the same events.
     */
    val resultLiveData = MutableLiveData<FilterState>()
    val filterLiveData = resultLiveData

    /**
     * Current filters, rebuilt from [filterMap] every time a filter is updated.
     */
    var filters: List<DorleRelData> = arrayListOf()

    /**
     * Reference filters that [hasChanges] compares the current filters against.
     */
    val originalFilters = arrayListOf<DorleRelData>()

    /**
     * Used by ID to quick retrieve/update a filter.
     */
    val filterMap = LinkedHashMap<String, DorleRelData>()

    /**
     * Callback method to let the viewModel know that
     *  - a filter item is clicked
     *  - and what is the click effect
     */
    val onFilterChanged = FilterChangeHandler(this)

    /**
     * Called once the loaded filters, [filterMap] and the first state are set: posts the menu, whose
     * clear-all action shows as soon as a loaded filter already has a selection.
     */
    fun initialize() {
        postFeedback()
    }

    /**
     * Whether any filter differs from the original filter at the same position.
     *
     * @param filters list of [DorleRelData]
     */
    fun hasChanges(filters: List<DorleRelData>): Boolean {
        for ((i, current) in filters.withIndex()) {
            val original = originalFilters[i]
            when (current) {
                is Radio -> if (differs(current.items, (original as Radio).items)) {
                    return true
                }

                is SingleSelectGroup -> {
                    for (originalRadio in (original as SingleSelectGroup).radios) {
                        val currentRadio = current.radios.find { it.key == originalRadio.key }
                        // Groups present only in the current filter are not compared.
                        if (currentRadio != null && differs(originalRadio.items, currentRadio.items)) {
                            return true
                        }
                    }
                }

                is MultiSelect -> if (differs(current.items, (original as MultiSelect).items)) {
                    return true
                }

                is Range -> {
                    val or = (original as Range).items
                    // One side empty and the other not counts as a change; otherwise values are
                    // compared pairwise and current must not be longer than the original.
                    if ((or.isEmpty() && current.items.isNotEmpty()) || (or.isNotEmpty() && current.items.isEmpty())) {
                        return true
                    }
                    for ((index2, newItem) in current.items.withIndex()) {
                        if (newItem.value != or[index2].value) {
                            return true
                        }
                    }
                }
            }
        }
        return false
    }

    /**
     * Assumes original has at least as many items as current, or indexing throws.
     */
    private fun differs(
        current: List<Item>,
        original: List<Item>,
    ): Boolean = current.withIndex().any { (i, item) -> item.selected != original[i].selected }

    /**
     * Update the selected filter
     *
     * @param filter filter data, i.e., Radio, MultiSelect, Range
     */
    fun updateFilter(filter: DorleRelData) {
        // Only an id already in the map is replaced; unknown filters are dropped and the list is
        // rebuilt from the map in insertion order.
        if (filterMap[filter.key] != null) {
            filterMap[filter.key] = filter
        }
        // The list is rebuilt as a new object even when nothing changed.
        filters = listOf()
        filters = filterMap.values.toList()
    }

    /**
     * Update the selected chip
     *
     * @param filterId Filter ID
     * @param chip chip data
     */
    fun selectChip(
        filterId: String,
        chip: DorleRelData.SingleSelectGroup.SelectedChip,
    ) {
        // Update Filter Map with new selected chip
        val single = filterMap[filterId] as? DorleRelData.SingleSelectGroup
        if (single != null) {
            // The group is replaced by a copy with the new chip, not changed in place.
            filterMap[filterId] = single.copy(selectedChip = chip)
            filters = filterMap.values.toList()
        }

        // Force the View to update categories with new subcategory items
        run {
            for (filter in filters) {
                if (filter is MultiSelect) {
                    val byItem = filter.itemsByGroup
                    if (byItem == null || byItem.isEmpty()) {
                        continue
                    } else {
                        // Each grouped MultiSelect is reset to its unselected original items and a
                        // refresh is posted once per such filter.
                        filter.items = copyItems(filter.originalItems)
                        resultLiveData.postValue(
                            FilterRefreshList(
                                filters,
                                hasChanges(filters),
                                onFilterChanged,
                                false,
                            ),
                        )
                    }
                }
            }
        }
    }

    /**
     * Offers the cancel action as soon as one filter has a selection; a Range counts only when its
     * first value is neither the full span "0-2147483647" nor its own min-max span.
     */
    override fun getFeedbackItems(): List<ItemConfig> {
        for (current in filters) {
            when (current) {
                is Range -> if (current.items.isEmpty() || current.items[0].value == "0-2147483647" ||
                    current.items[0].value == "${current.min}-${current.max}"
                ) {
                    continue
                } else {
                    return listOf(CancelAction.INSTANCE)
                }

                is MultiSelect -> if (hasChangedMultiSelect(current)) {
                    return listOf(CancelAction.INSTANCE)
                } else {
                    continue
                }

                is Radio -> if (hasChangedRadio(current)) {
                    return listOf(CancelAction.INSTANCE)
                } else {
                    continue
                }

                is SingleSelectGroup -> if (hasChangedSingleSelect(
                        current,
                    )
                ) {
                    return listOf(CancelAction.INSTANCE)
                } else {
                    continue
                }
            }
        }
        return listOf()
    }

    private fun hasChangedMultiSelect(item: MultiSelect) = hasChangedItems(item.items)

    private fun hasChangedRadio(item: Radio) = hasChangedItems(item.items)

    private fun hasChangedSingleSelect(item: SingleSelectGroup) = item.radios.any { currentRadio ->
            hasChangedItems(currentRadio.items)
        }

    /**
     * Any selected item counts as a change, regardless of the original selection.
     */
    private fun hasChangedItems(items: List<Item>) = items.any { item ->
            item.selected
        }

    override fun onMenuAction(id: Int): Boolean {
        when (id) {
            CancelAction.INSTANCE.pageIndex -> {
                // Reset every filter to its unselected state
                filters = filters.map { filter ->
                    when (filter) {
                        is MultiSelect -> filter.copy(items = copyItems(filter.originalItems))
                        is SingleSelectGroup -> filter.copy(
                            selectedChip = DorleRelData.SingleSelectGroup.SelectedChip.SHIP_BY,
                            radios = filter.radios.map { radio ->
                                radio.copy(items = copyItems(radio.items))
                            },
                        )

                        is Radio -> filter.copy(items = copyItems(filter.items))
                        is Range -> {
                            // A reset range holds one item spanning the whole range, e.g. min 0,
                            // max 50 gives "0-50".
                            val value = "${filter.min}-${filter.max}"
                            filter.copy(items = listOf(Item(value)))
                        }
                    }
                }
                // Reload filterMap
                filterMap.clear()
                for (filter in filters) {
                    // On a duplicate id the first filter in list order is kept.
                    filterMap.putIfAbsent(filter.key, filter)
                }
                // Notify observer of cancelled changes
                resultLiveData.postValue(
                    FilterRefreshList(
                        listOfFilters = filters,
                        anyFilterSet = hasChanges(filters),
                        callback = onFilterChanged,
                        doNotRecreateViews = false,
                    ),
                )
                postFeedback()
            }
        }
        // Returns true for every id, including ones not handled here.
        return true
    }

    companion object {
        fun indexOfItem(
            itemKey: String,
            items: List<Item>,
        ): Int = items.indexOfFirst { it.value == itemKey }

        /**
         * Returns fresh items with the same value and icon, always unselected.
         */
        fun copyItems(items: List<Item>) = items.map { item ->
                Item(item.value, false, item.resourceIcon)
            }
    }
}

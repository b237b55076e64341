/*
 * Shows seller filters as an editable form and keeps each Android view linked to the filter data
 * it edits. onCreate loads the filters held by DorleRelContract once per view model. It keeps them
 * as originals, gives the view model a deep copy as the working set, and publishes an initialized
 * FilterState. onViewCreated wires the apply button and observes the view model's filter state
 * through FilterStateLambda. The companion's buildFilterViews inflates one section per filter into
 * binding.container and records each item, radio or range view in itemViewMap. The listeners and
 * text watchers it attaches report edits through the onFilterChanged callback.
 */
package com.miroro.glass.seller.common.filter.ui

import kotlin.reflect.KProperty
import accessibility.AccessibilityDelegateHelper
import analytics.pageview.PageTracker
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import seller.ui.controls.ButtonOptions
import com.miroro.glass.seller.common.R
import app.bindings.views.ChipGroupViews
import com.miroro.glass.seller.common.databinding.SellerCommonFilterCheckboxBinding
import com.miroro.glass.seller.common.databinding.SellerCommonFilterFragmentBinding
import com.miroro.glass.seller.common.databinding.SellerCommonFilterRangeBinding
import com.miroro.glass.seller.common.databinding.SellerCommonFilterSingleCheckboxBinding
import com.miroro.glass.seller.common.filter.Item
import com.miroro.glass.seller.common.filter.DorleRelData
import com.miroro.glass.seller.common.filter.ui.view.FilterCheckBoxItem
import com.miroro.glass.seller.common.filter.ui.view.FilterRadioButtonItem
import com.miroro.glass.seller.common.shared.ui.SellerCommonAuthBaseFragment
import com.miroro.glass.seller.common.shared.ui.SellerGlobalErrorStateView
import app.listeners.setDebouncedClickListener
import app.filter.listeners.FilterCheckBoxClickListener
import app.filter.listeners.FilterRadioButtonClickListener
import app.seller.filter.DorleRelContract
import app.seller.filter2.ApplyAccessibilityDelegate
import app.seller.filter2.ClearAccessibilityDelegate
import app.seller.filter2.FilterClickListener
import app.seller.filter2.FilterStateLambda
import app.seller.filter2.MaxRangeTextWatcher
import app.seller.filter2.MinRangeTextWatcher
import app.seller.filter2.MultiSelectCheckedListener
import app.seller.filter2.OrderDateChipClickListener
import app.seller.filter2.PriceMaxLambda
import app.seller.filter2.PriceMinLambda
import app.seller.filter2.RadioCheckedListener
import app.seller.filter2.ShipByChipClickListener
import seller.filter.state.FilterState
import glass.platform.design.components.WcpAlert
import glass.platform.ui.components.view.collapseexpand.CollapseExpandView
import living.design.widget.textfield.TextField
import app.module3.ApiRegistry
import dorlerel.DorleRelViewModel
import seller.inventory.actions.CancelAction
import app.seller.util.ClearFilterTracker
import app.seller.util.FeatureStrings
import app.seller.util.ListsPageTracker
import sellerutil.setRegexFilter
import app.seller.state2.SellerBaseViewModel
import auth.ui.handlers.EmailFormatter
import lifecycle.LifecycleProperty as ViewLifecycleValue
import kotlin.jvm.internal.Ref

/**
 * Has no alert, global error view or loading display of its own. It returns its DorleRelViewModel
 * as the seller view model for the base class.
 */
class DorleRelFragment : SellerCommonAuthBaseFragment("DorleRelFragment") {

    /**
     * Read through a delegate that is given viewLifecycleOwner's lifecycle, not the fragment's. It
     * is set in onCreateView and is meant for use only while the fragment has a view.
     */
    internal var binding: SellerCommonFilterFragmentBinding by
        ViewLifecycleValue<SellerCommonFilterFragmentBinding> { viewLifecycleOwner.lifecycle }
    /**
     * The JvmName gives Java callers a plain getter name. buildFilterViews replaces this binding
     * for each Range filter it builds.
     */
    @get:JvmName("getExpandableView")
    internal var expandableView: SellerCommonFilterRangeBinding by
        ViewLifecycleValue<SellerCommonFilterRangeBinding> { viewLifecycleOwner.lifecycle }
    /**
     * Replaced for each MultiSelect filter that buildFilterViews builds, so earlier multi-select
     * sections are reachable only through itemViewMap.
     */
    internal var multiselectView: SellerCommonFilterCheckboxBinding by
        ViewLifecycleValue<SellerCommonFilterCheckboxBinding> { viewLifecycleOwner.lifecycle }

    /**
     * Scoped to the fragment by viewModels, so it outlives configuration changes. That is why
     * onCreate checks originalFilters before loading again.
     */
    val viewModel: DorleRelViewModel by viewModels<DorleRelViewModel>()

    @JvmField
    var initialLoad: Boolean = true

    /**
     * Key into itemViewMap. Equality and hashing use only item.value from the Item, so a freshly
     * built Item with the same value finds an entry stored under another instance.
     */
    data class ItemMapKey (
        val groupName: String,
        val subGroupName: String,
        val item: Item,
    ) {
        /**
         * Items are matched by value alone; differing selected flags or other Item fields do not
         * make keys unequal.
         */
        override fun equals(other: Any?): Boolean {
            return if (other is ItemMapKey) {
                groupName == other.groupName && subGroupName == other.subGroupName && item.value == other.item.value
            } else {
                false
            }
        }

        /**
         * Hashes the same three parts that equals compares, so equal keys always hash alike. For
         * example, group "Price", sub-group "DefaultSubGroup" and value "Price" hash the string
         * "Price - DefaultSubGroup - Price".
         */
        override fun hashCode(): Int {
            return "$groupName - $subGroupName - ${item.value}".hashCode()
        }

        /**
         * Prints the whole Item, although only its value takes part in equality.
         */
        override fun toString(): String {
            return "ItemMap(groupName=$groupName, subGroupName=$subGroupName, item=$item)"
        }
    }

    /**
     * Maps each built row or range section to its view. Radio-group rows use the radio's title as
     * sub-group; every other kind uses "DefaultSubGroup". A later put with an equal key replaces
     * the earlier view.
     */
    val itemViewMap: MutableMap<ItemMapKey, View> = mutableMapOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs only when the contract holds filters and the view model has no originals yet. A
        // view model kept across recreation is therefore not reloaded or reset to the saved
        // values.
        DorleRelContract.filters?.takeIf { viewModel.originalFilters.isEmpty() }?.let { savedFilters ->
            // Load the saved filters into the view model
            viewModel.run {
                // The originals are the same objects the contract holds; only the working set
                // below gets copies.
                originalFilters.addAll(savedFilters)

                // Deep Copy
                val filterCopy = arrayListOf<DorleRelData>()
                // A data-class copy() is shallow, so every item list is rebuilt with copied Items.
                // Without this, toggling an item's selected flag in the working set would also
                // change the original it is compared against.
                savedFilters.forEach { filter ->
                    when (filter) {
                        is DorleRelData.MultiSelect -> {
                            filterCopy.add(
                                filter.copy(
                                    items = filter.items.map { it.copy() },
                                    extraItems = filter.extraItems.map { it.copy() },
                                )
                            )
                        }

                        is DorleRelData.SingleSelectGroup -> {
                            // Single-select groups nest radios, so each radio is copied together
                            // with its own items before the group is copied.
                            val radiosCopy = arrayListOf<DorleRelData.Radio>()
                            filter.radios.forEach { radio ->
                                radiosCopy.add(
                                    radio.copy(
                                        items = radio.items.map { it.copy() }
                                    )
                                )
                            }
                            filterCopy.add(
                                filter.copy(
                                    radios = radiosCopy
                                )
                            )

                        }

                        is DorleRelData.Radio -> {
                            filterCopy.add(
                                filter.copy(
                                    items = filter.items.map { it.copy() }
                                )
                            )
                        }

                        is DorleRelData.Range -> {
                            filterCopy.add(
                                filter.copy(
                                    items = filter.items.map { it.copy() },
                                )
                            )
                        }
                    }
                }
                // The deep copy becomes the working set that the views edit.
                this@DorleRelFragment.viewModel.filters = filterCopy
                // putIfAbsent keeps the first filter for each key, so a later filter with a
                // duplicate key is not reachable through filterMap.
                filterCopy.forEach { filter ->
                    filterMap.putIfAbsent(filter.key, filter)
                }

                // The change flag is computed against the just-built working set before anything
                // is edited, and it is published with the filters and the view model's
                // onFilterChanged callback.
                val changes = hasChanges(filters)
                resultLiveData.value = FilterState.Initialized(
                    filters, changes, onFilterChanged
                )

                initialize()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Assigning here is what makes binding readable in onViewCreated and in buildFilterViews.
        binding = SellerCommonFilterFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.button.setDebouncedClickListener(
            FilterClickListener(
                this, 0
            )
        )

        // The page tracker is bound only when FeatureStrings.labelPrimary is non-null; its value
        // is not otherwise used.
        FeatureStrings.labelPrimary?.also {
            ApiRegistry.getPlatformApi(PageTracker::class.java).bindFragmentEvents(this, ListsPageTracker)
        }

        // Observing with viewLifecycleOwner stops delivery when the view is destroyed. A recreated
        // view gets the current state again.
        viewModel.filterLiveData.observe(viewLifecycleOwner, FilterStateLambda(this))

        applyOptions(
            ButtonOptions(
                success = true,
                showProgress = true,
                showAlertBar = true,
            )
        )
    }

    override fun pageName(): String {
        return "filter"
    }

    /**
     * Only the menu id equal to CancelAction's pageIndex is handled, and that only records a
     * "clearAll" view event. Any other id is ignored.
     */
    override fun onMenuItemSelected(menuItemId: Int, clickedView: View) {
        if (menuItemId == CancelAction.INSTANCE.pageIndex) {
            ApiRegistry.getPlatformApi(PageTracker::class.java).also { tracker ->
                tracker.trackViewEvent(clickedView, "clearAll", ClearFilterTracker)
            }

        }
    }

    override fun alert(): WcpAlert? {
        return null
    }

    override fun globalErrorView(): SellerGlobalErrorStateView? {
        return null
    }

    override fun sellerViewModel(): SellerBaseViewModel {
        return viewModel
    }

    /**
     * Left empty, so the base class's loading requests change nothing on this screen.
     */
    override fun showLoading(loading: Boolean, success: Boolean) {}

    /**
     * Fills binding.radioGroup with one radio row per item of radios[index]. index must be a valid
     * position in singleSelectGroup.radios, or the lookup throws.
     */
    fun bindRadioGroup(
        singleSelectGroup: DorleRelData.SingleSelectGroup,
        binding: ChipGroupViews,
        onFilterChanged: (Item, DorleRelData, Boolean) -> Unit,
        index: Int
    ) {
        // Clearing first means a repeat call for another index replaces the rows instead of
        // appending to them.
        binding.radioGroup.removeAllViews()

        val radioGroupTitle = singleSelectGroup.radios[index].title

        singleSelectGroup.radios[index].items.forEach { item ->
            FilterRadioButtonItem(binding.root.context).apply {
                setData(item, singleSelectGroup.radios[index])
                val radio = singleSelectGroup.radios[index]
                val parent = binding.radioGroup
                // A click listener is attached only when setData left a non-null item on the row;
                // the row is still added and mapped either way.
                this.item?.let { clickedItem ->
                    setDebouncedClickListener(
                        FilterRadioButtonClickListener(
                            clickedItem,
                            parent,
                            radio,
                            onFilterChanged
                        )
                    )
                }
                parent.addView(this)
                // Keyed by group title plus this radio's title, so items with equal values in
                // different radios of the same group stay distinct.
                itemViewMap[ItemMapKey(
                    groupName = singleSelectGroup.title,
                    subGroupName = radioGroupTitle,
                    item = item
                )] = this
            }
        }
    }

    companion object {
        /** The fragment's view bindings (form, last range, last multi-select), as the Java listeners read them. */
        @JvmField
        val properties: Array<KProperty<Any>> = arrayOf(
            DorleRelFragment::binding, DorleRelFragment::expandableView, DorleRelFragment::multiselectView
        )

        /**
         * Checks typed min and max text against the filter's bounds. A bound that does not parse
         * falls back to 0 for min and Int.MAX_VALUE for max. For example, with bounds "" and
         * "500", min "10" and empty max give valueMax Int.MAX_VALUE, which exceeds 500, so the
         * result is false.
         */
        @JvmStatic
        fun isInRange(
            it: DorleRelFragment,
            minVal: String,
            maxVal: String,
            rangeFilter: DorleRelData.Range
        ): Boolean {
            val lowestPossibleValue = Int.MIN_VALUE
            val highestPossibleValue = Int.MAX_VALUE
            var rangeFilterMaxValue: Int = try {
                rangeFilter.max.toInt() ?: highestPossibleValue
            } catch (e: NumberFormatException) {
                highestPossibleValue
            }
            var rangeFilterMinValue: Int = try {
                rangeFilter.min.toInt() ?: 0
            } catch (e: NumberFormatException) {
                0
            }

            // A filter minimum equal to Int.MIN_VALUE is treated as 0, so a negative typed minimum
            // still fails the check.
            rangeFilterMinValue = if (rangeFilterMinValue == lowestPossibleValue) {
                0
            } else {
                rangeFilterMinValue
            }

            // Empty or non-numeric input counts as 0 for the minimum and as Int.MAX_VALUE for the
            // maximum.
            val valueMin: Int = try {
                minVal.toInt()
            } catch (e: NumberFormatException) {
                0
            }

            val valueMax = try {
                maxVal.toInt()
            } catch (e: NumberFormatException) {
                highestPossibleValue
            }

            // Requires min strictly below max, so equal values such as "50" and "50" are rejected,
            // and both must sit inside the filter's bounds.
            return (valueMin < valueMax && valueMax <= rangeFilterMaxValue) && valueMin >= rangeFilterMinValue
        }

        /**
         * Turns the two typed values into a single "min-max" item that replaces the range filter's
         * items, then reports it as selected.
         */
        @JvmStatic
        fun applyRange(
            it: DorleRelFragment,
            min: String,
            max: String,
            onFilterChanged: (Item, DorleRelData, Boolean) -> Unit,
            rangeView: SellerCommonFilterRangeBinding,
            rangeFilter: DorleRelData.Range
        ) {
            rangeView.run {
                // Field errors are cleared before the new value is applied.
                maxField.setError(null)
                minField.setError(null)
                // An empty field or the placeholder text becomes Int.MAX_VALUE for the maximum and
                // "0" for the minimum. For example, min "10" with empty max gives the item
                // "10-2147483647".
                val maximum = if (max.isEmpty() || max == "Maximum") "2147483647" else max
                val minimum = if (min.isEmpty() || min == "Minimum") "0" else min
                val item = Item("$minimum-$maximum")
                rangeFilter.items = listOf()
                rangeFilter.items = arrayListOf(item)
                onFilterChanged.invoke(
                    item, rangeFilter, true
                )

            }
        }

        /**
         * Unselects every item in every radio of the group. It does not touch views, the selected
         * chip or the callback.
         */
        fun clearSelection(singleSelectGroup: DorleRelData.SingleSelectGroup) {
            singleSelectGroup.radios.forEach { radio ->
                radio.items.forEach { item ->
                    item.selected = false
                }
            }
        }

        /**
         * Rebuilds the whole form from filters, in list order, with one section per filter added
         * to binding.container.
         */
        fun buildFilterViews(
            it: DorleRelFragment,
            filters: List<DorleRelData>,
            onFilterChanged: (Item, DorleRelData, Boolean) -> Unit
        ) {
            // Removing old sections first avoids duplicates on rebuild. itemViewMap is not
            // cleared, so only keys that are built again get new views.
            it.binding.container.removeAllViews()
            filters.forEach { filter ->
                when (filter) {
                    is DorleRelData.MultiSelect -> {
                        // Each MultiSelect filter inflates its own section and stores it as
                        // multiselectView, so nested code reads the current one.
                        it.multiselectView = SellerCommonFilterCheckboxBinding.inflate(it.layoutInflater)
                        it.multiselectView.run {
                            collapse.setTitle(filter.title)
                            // A filter that is not collapsible loses its click handler and
                            // foreground, and its open icon is hidden.
                            if (!filter.collapsible) {
                                collapse.requireViewById<View>(R.id.collapse)
                                    .setOnClickListener(null)
                                collapse.requireViewById<View>(R.id.collapse).foreground =
                                    null
                                collapse.requireViewById<View>(R.id.collapse_icon_open).visibility =
                                    View.GONE
                            }
                        }
                        // Each item gets a checkbox row. The checked-change listener and the click
                        // listener are separate, and the click listener is set only when setData
                        // left a non-null item.
                        filter.items.forEach { item ->
                            FilterCheckBoxItem(
                                context = it.binding.root.context
                            ).apply {
                                setData(item, filter)
                                binding.checkBox.setOnCheckedChangeListener(
                                    MultiSelectCheckedListener(
                                        item,
                                        filter
                                    )
                                )
                                val cgparent = it.multiselectView.group
                                this.item?.let { clickedItem ->
                                    setDebouncedClickListener(
                                        FilterCheckBoxClickListener(
                                            clickedItem,
                                            cgparent,
                                            this,
                                            onFilterChanged
                                        )
                                    )
                                }
                                cgparent.addView(this)
                                it.itemViewMap[ItemMapKey(
                                    groupName = filter.title,
                                    subGroupName = "DefaultSubGroup",
                                    item = item
                                )] = this
                            }
                        }
                        // The section spans the container's width and wraps its content height.
                        it.binding.container.addView(
                            it.multiselectView.root,
                            ViewGroup.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT
                            )
                        )
                    }

                    is DorleRelData.Range -> {
                        // Each Range filter inflates its own section and stores it as
                        // expandableView.
                        it.expandableView = SellerCommonFilterRangeBinding.inflate(it.layoutInflater)
                        it.expandableView.run {
                            collapse.setTitle(filter.title)
                            collapse.setTitle(filter.title)
                            val minInput = maxField.editText
                            val maxInput = minField.editText

                            minInput.setRegexFilter(
                                PriceMinLambda(
                                    it,
                                    filter
                                )
                            )

                            maxInput.setRegexFilter(
                                PriceMaxLambda(
                                    it,
                                    filter
                                )
                            )

                            // The range is mapped under an Item built from its title, not from its
                            // value. The lookup below rebuilds the same key to find it.
                            val item = Item(filter.title)
                            it.itemViewMap[ItemMapKey(
                                groupName = filter.title,
                                subGroupName = "DefaultSubGroup",
                                item = item
                            )] =
                                collapse

                            it.binding.container.addView(
                                root, ViewGroup.LayoutParams(
                                    ViewGroup.LayoutParams.MATCH_PARENT,
                                    ViewGroup.LayoutParams.WRAP_CONTENT
                                )
                            )

                            // Sync the input fields with the currently selected range
                            val rangeView =
                                it.itemViewMap[ItemMapKey(
                                    groupName = filter.title,
                                    subGroupName = "DefaultSubGroup",
                                    item = Item(filter.title)
                                )] as CollapseExpandView
                            // requireViewById throws if the section lacks these ids.
                            val minField = rangeView.requireViewById<TextField>(R.id.min_field)
                            val maxField = rangeView.requireViewById<TextField>(R.id.max_field)
                            val selectedMin = EmailFormatter.format(maxField)
                            val selectedMax = EmailFormatter.format(minField)
                            // With no selected range both fields are emptied.
                            if (filter.items.isEmpty()) {
                                maxField.editText.setText("")
                                minField.editText.setText("")
                            } else {
                                // The selected value is split on "-", so "10-500" gives min "10"
                                // and max "500". A value with a negative part, such as "-5-10",
                                // splits into three parts and falls to the clearing branch below.
                                val numbers =
                                    filter.items[0].value.split("-")
                                if (numbers.size == 2) {
                                    val (min, max) = numbers
                                    // A min of Int.MIN_VALUE means no lower bound, so its field is
                                    // emptied. A min of "0" is never written, so the default
                                    // minimum leaves the field blank.
                                    if (min == Int.MIN_VALUE.toString()) {
                                        if (selectedMin != "") {
                                            maxField.editText.setText("")
                                        }
                                    } else {
                                        // Text is written only when it differs from what the field
                                        // shows, which avoids needless setText calls.
                                        if (selectedMin != min && min != "0") {
                                            maxField.editText.setText(min)
                                        }
                                    }

                                    // A max of Int.MAX_VALUE, as applyRange writes for an empty
                                    // maximum, shows as an empty field.
                                    if (max == Int.MAX_VALUE.toString()) {
                                        if (selectedMax != "") {
                                            minField.editText.setText("")
                                        }
                                    } else {
                                        if (selectedMax != max) {
                                            minField.editText.setText(max)
                                        }
                                    }
                                } else {
                                    // Any value that is not exactly two parts clears both fields
                                    // that still hold text.
                                    if (selectedMin != "") {
                                        maxField.editText.setText("")
                                    }
                                    if (selectedMax != "") {
                                        minField.editText.setText("")
                                    }
                                }
                            }

                            // The text watchers are attached only after the fields are synced, so
                            // the setText calls above do not trigger them or report changes.
                            minInput.addTextChangedListener(
                                MaxRangeTextWatcher(
                                    minInput,
                                    maxInput,
                                    it,
                                    filter,
                                    onFilterChanged
                                )
                            )

                            maxInput.addTextChangedListener(
                                MinRangeTextWatcher(
                                    maxInput,
                                    minInput,
                                    it,
                                    filter,
                                    onFilterChanged
                                )
                            )
                        }
                    }

                    is DorleRelData.SingleSelectGroup -> {
                        // A SingleSelectGroup gets a chip row that chooses which of its radios is
                        // listed below the chips.
                        val layoutView =
                            ChipGroupViews.inflate(
                                it.layoutInflater
                            )

                        // selectedChip starts the chip listeners' shared choice below, which they
                        // keep in the view model (selectChip). It decides which radio list is shown.
                        val selectedChip = filter.selectedChip
                        layoutView.apply {
                            collapse.setTitle(filter.title)
                            // Each chip is checked only when it matches selectedChip, so any other
                            // value leaves both chips unchecked.
                            shipBy.isChecked =
                                selectedChip == DorleRelData.SingleSelectGroup.SelectedChip.SHIP_BY
                            orderDate.isChecked =
                                selectedChip == DorleRelData.SingleSelectGroup.SelectedChip.ORDER_DATE
                            // SHIP_BY shows radios[0]; any other choice, including none, shows
                            // radios[1]. A group without a second radio therefore needs SHIP_BY
                            // selected to build without error.
                            it.bindRadioGroup(
                                filter, this,
                                onFilterChanged,
                                if (selectedChip != DorleRelData.SingleSelectGroup.SelectedChip.SHIP_BY) 1 else 0
                            )
                            it.binding.container.addView(
                                root, ViewGroup.LayoutParams(
                                    ViewGroup.LayoutParams.MATCH_PARENT,
                                    ViewGroup.LayoutParams.WRAP_CONTENT
                                )
                            )
                        }
                        // Each chip gets its own accessibility delegate.
                        AccessibilityDelegateHelper.setDelegate(
                            layoutView.shipBy,
                            ApplyAccessibilityDelegate()
                        )

                        AccessibilityDelegateHelper.setDelegate(
                            layoutView.orderDate,
                            ClearAccessibilityDelegate()
                        )

                        // One holder is shared by both chip listeners, so a choice made through
                        // one chip is seen by the other.
                        val chipRef = Ref.ObjectRef<Any?>().apply { element = selectedChip }
                        layoutView.shipBy.setDebouncedClickListener(ShipByChipClickListener(chipRef, it, filter, layoutView, onFilterChanged))
                        layoutView.orderDate.setDebouncedClickListener(OrderDateChipClickListener(chipRef, it, filter, layoutView, onFilterChanged))
                    }

                    is DorleRelData.Radio -> {
                        // A Radio filter gets its own section of radio rows.
                        val layoutView =
                            SellerCommonFilterSingleCheckboxBinding.inflate(it.layoutInflater)
                        layoutView.run {
                            collapse.setTitle(filter.title)


                            filter.items.forEach { item ->
                                FilterRadioButtonItem(
                                    context = it.binding.root.context
                                ).apply {
                                    setData(item, filter)
                                    // As in the multi-select section, the checked-change listener
                                    // is set on every row, but the click listener only when
                                    // setData left a non-null item.
                                    binding.radio.setOnCheckedChangeListener(
                                        RadioCheckedListener(
                                            item,
                                            filter
                                        )
                                    )
                                    val cgparent = layoutView.group
                                    this.item?.let { clickedItem ->
                                        setDebouncedClickListener(
                                            FilterRadioButtonClickListener(
                                                clickedItem,
                                                cgparent,
                                                filter,
                                                onFilterChanged
                                            )
                                        )
                                    }
                                    cgparent.addView(this)
                                    it.itemViewMap[ItemMapKey(
                                        groupName = filter.title,
                                        subGroupName = "DefaultSubGroup",
                                        item = item
                                    )] = this
                                }
                            }

                            it.binding.container.addView(
                                root, ViewGroup.LayoutParams(
                                    ViewGroup.LayoutParams.MATCH_PARENT,
                                    ViewGroup.LayoutParams.WRAP_CONTENT
                                )
                            )
                        }
                    }
                }
            }
        }
    }
}

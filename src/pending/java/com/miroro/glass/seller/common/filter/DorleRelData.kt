package com.miroro.glass.seller.common.filter

import android.os.Parcelable
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/**
 * One filter of the filter screen: a titled group of items under the key that the list's query
 * sends them by.
 */
sealed class DorleRelData : Parcelable {
    abstract val title: String
    abstract val key: String
    abstract val type: Type
    abstract val items: List<Item>

    /**
     * Any number of items may be selected; [originalItems] are the items to reset to, and
     * [itemsByGroup] the items to show for each choice of a radio filter that this one follows.
     */
    @Parcelize
    data class MultiSelect(
        override val title: String,
        override val key: String,
        override val type: Type = Type.MultiSelect,
        override var items: List<Item>,
        val extraItems: List<Item> = emptyList(),
        val collapsible: Boolean = false,
        val originalItems: List<Item> = items,
        val itemsByGroup: Map<String, List<Item>>? = null,
    ) : DorleRelData()

    /** At most one item is selected. */
    @Parcelize
    data class Radio(
        override val title: String,
        override val key: String,
        override val type: Type = Type.Radio,
        override val items: List<Item>,
    ) : DorleRelData()

    /** A minimum and a maximum; its one item holds the chosen "min-max". */
    @Parcelize
    data class Range(
        override val title: String,
        override val key: String,
        override val type: Type,
        override var items: List<Item>,
        val min: Int = 0,
        val max: Int = Int.MAX_VALUE,
    ) : DorleRelData()

    /** Radio groups of which the selected chip shows one: ship-by dates or order dates. */
    @Parcelize
    data class SingleSelectGroup(
        override val title: String,
        override val key: String,
        override val type: Type = Type.RadioGroup,
        val radios: List<Radio>,
        var selectedChip: SelectedChip = SelectedChip.SHIP_BY,
    ) : DorleRelData() {
        @IgnoredOnParcel
        override val items: List<Item>
            get() = radios.flatMap { it.items }

        enum class SelectedChip { SHIP_BY, ORDER_DATE }
    }
}

package com.miroro.glass.ui.product.tile.comparisonchart

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.auth.ui.ClickHandler
import app.auth.ui.ComparisonChartLayoutListener
import app.auth.ui.ComparisonChartToast
import app.auth.ui.ListSource
import app.fulfillment.badge.ColorSource

/**
 * Side-by-side comparison of the products of a [ListSource]: the product tiles and one grid column of
 * attribute values per product scroll sideways, while the attribute keys stand in a column on the left
 * and again at the right end. [binding] holds the views of layout/comparison_chart_view.xml.
 */
class ComparisonChartView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /** Kinds of chart cells; the ordinal is the adapter's view type. */
    enum class ItemType {
        // Section title, shown
        SECTION_HEADER,

        // Section title kept invisible, so the cell has the height of a shown title
        SECTION_HEADER_HIDDEN,

        // Section without a title, takes no space
        SECTION_HEADER_EMPTY,

        // Attribute row
        ROW,

        // Last attribute row of a section
        ROW_LAST,
    }

    /** Side of the chart whose key column a row overlay stands for. */
    enum class Side { LEFT, RIGHT }

    /** One cell of the chart, read by [ComparisonChartAdapter]. */
    class ChartItem(
        @JvmField val type: ItemType,
        @JvmField val text: CharSequence?,
        @JvmField val value: CharSequence?,
        @JvmField val highlighted: Boolean,
        @JvmField val contentDescription: CharSequence?,
    )

    val binding: ComparisonChartViewBinding = ComparisonChartViewBinding.inflate(LayoutInflater.from(context), this)

    @JvmField
    var colorSource: ColorSource? = null

    /** Grid position that gets accessibility focus after the limit message. */
    @JvmField
    var pendingPosition: Int = RecyclerView.NO_POSITION

    /** Whether the compared products fill the chart, as of the last [refreshComparison]. */
    var isLimitReached: Boolean = false
        private set

    /** Products and attribute sections of the chart; setting it rebuilds the chart. */
    var listSource: ListSource? = null
        set(value) {
            field = value
            refreshComparison()
        }

    private val gridAdapter = ComparisonChartAdapter()
    private val leftKeysAdapter = ComparisonChartAdapter()
    private val rightKeysAdapter = ComparisonChartAdapter()
    private val sectionsAdapter = ComparisonChartAdapter()
    private var columnCount = 0

    init {
        binding.recyclerView.adapter = gridAdapter
        binding.alignedRecyclerView.layoutManager = LinearLayoutManager(context)
        binding.alignedRecyclerView.adapter = leftKeysAdapter
        binding.scrollingRecyclerView.layoutManager = LinearLayoutManager(context)
        binding.scrollingRecyclerView.adapter = rightKeysAdapter
        binding.traversalRecyclerView.layoutManager = LinearLayoutManager(context)
        binding.traversalRecyclerView.adapter = sectionsAdapter
        // The header cell takes the tile width and the taller of the two heights.
        binding.productTile.addOnLayoutChangeListener(ComparisonChartLayoutListener(this, 0))
        binding.headerCell.setOnClickListener(ClickHandler(this, 0))
    }

    /** Rebuilds the chart cells from [listSource] and updates [isLimitReached]. */
    fun refreshComparison() {
        val products = listSource?.primaryItems.orEmpty()
        val sections = listSource?.secondaryItems.orEmpty()
        isLimitReached = products.size >= MAX_COMPARED_PRODUCTS
        val columns = maxOf(products.size, 1)

        val keys = ArrayList<ChartItem>()
        val cells = ArrayList<ChartItem>()
        val titles = ArrayList<ChartItem>()
        for (section in sections) {
            val title = section.sectionTitle
            if (title == null) {
                keys += ChartItem(ItemType.SECTION_HEADER_EMPTY, null, null, false, null)
                repeat(columns) { cells += ChartItem(ItemType.SECTION_HEADER_EMPTY, null, null, false, null) }
            } else {
                keys += ChartItem(ItemType.SECTION_HEADER, title, null, false, title)
                repeat(columns) { cells += ChartItem(ItemType.SECTION_HEADER_HIDDEN, title, null, false, null) }
                titles += ChartItem(ItemType.SECTION_HEADER, title, null, false, title)
            }
            val rows = section.rows.orEmpty()
            rows.forEachIndexed { index, row ->
                val type = if (index == rows.lastIndex) ItemType.ROW_LAST else ItemType.ROW
                keys += ChartItem(type, row.title, null, row.highlighted, row.title)
                for (column in 0 until columns) {
                    val value = row.values?.getOrNull(column)
                    val description = listOfNotNull(row.title, value).joinToString(": ")
                    cells += ChartItem(type, null, value, row.highlighted, description)
                }
            }
        }
        pendingPosition = cells.indexOfFirst { it.type == ItemType.ROW || it.type == ItemType.ROW_LAST }

        if (columns != columnCount) {
            columnCount = columns
            binding.recyclerView.layoutManager = ComparisonChartLayoutManager(columns)
        }
        gridAdapter.items = cells
        leftKeysAdapter.items = keys
        rightKeysAdapter.items = ArrayList(keys)
        sectionsAdapter.items = titles
        gridAdapter.notifyDataSetChanged()
        leftKeysAdapter.notifyDataSetChanged()
        rightKeysAdapter.notifyDataSetChanged()
        sectionsAdapter.notifyDataSetChanged()

        // One accessibility overlay per key row, placed over the key column once it is laid out.
        binding.alignedContainer.removeAllViews()
        keys.forEachIndexed { position, key ->
            binding.alignedContainer.addView(View(context).apply {
                layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0)
                contentDescription = key.contentDescription
                isFocusable = key.contentDescription != null
            })
            binding.alignedRecyclerView.addOnLayoutChangeListener(ScrollOffsetLayoutListener(this, position))
        }
        binding.productTile.addOnLayoutChangeListener(GridTileLayoutListener(this))
    }

    /**
     * Gives [target] (a row overlay of the aligned container) the top and height of [source] (a key
     * cell on [side]) and makes its accessibility focus scroll the chart to that side.
     */
    fun alignViews(source: View?, target: View?, side: Side) {
        if (source == null || target == null) return
        val sourceLocation = IntArray(2)
        val containerLocation = IntArray(2)
        source.getLocationInWindow(sourceLocation)
        binding.alignedContainer.getLocationInWindow(containerLocation)
        target.layoutParams = target.layoutParams.apply { height = source.height }
        target.translationY = (sourceLocation[1] - containerLocation[1]).toFloat()
        ViewCompat.setAccessibilityDelegate(target, TraversalAccessibilityDelegate(source, side, this))
    }

    /** Compare action: rebuilds the chart and tells when it is full or shows nothing. */
    fun onCompareClick() {
        refreshComparison()
        if (isLimitReached || gridAdapter.items.isEmpty()) {
            ComparisonChartToast(this).invoke()
        }
    }

    companion object {
        /** Products that fit in one chart. */
        const val MAX_COMPARED_PRODUCTS = 4

        /** Read by [ClickHandler] before it hands a compare click on. */
        @JvmField
        val classInitMarker: Int = MAX_COMPARED_PRODUCTS
    }
}

/*
 * Shows the top filter tabs in a list. setFilterInfo stores the filter info and the click
 * callback, picks the starting tab, sizes the tabs and installs a TopFilterAdapter. Callers should
 * set basicAnalyticsData and showTopFilter before calling it, because both are read at that point.
 * With one filter or none, the list is hidden and no adapter is set.
 */
package com.miroro.glass.seller.common.filter.ui

import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.miroro.glass.seller.common.R
import com.miroro.glass.seller.common.filter.TopFilter
import com.miroro.glass.seller.common.filter.TopFilterInfo
import seller.ui.controls.OptionsController
import app.bindings.views.ButtonLayoutBinding
import app.bindings.views.ListLinearBinding
import app.seller.filter2.TopFilterAdapter
import app.seller.filter2.TopFilterTabLambda
import viewutil.ContextExtensions

class TopFilterView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

  internal val binding: ListLinearBinding
  var onFilterClick: ((String?) -> Unit)? = null
  var basicAnalyticsData: Map<String, String?> = HashMap()
  var filterInfo: TopFilterInfo = TopFilterInfo()
  var showTopFilter: Boolean = true

  init {
    val parent = LayoutInflater.from(context).inflate(R.layout.top_filter_view, this, false)
    addView(parent)
    binding = ListLinearBinding(parent as LinearLayout, parent.findViewById(R.id.top_filter_list))
  }

  fun setLoading(isLoading: Boolean) {
    // The list is visible only while isLoading is true, and an OptionsController context has its
    // controls disabled for that time; any other context is left alone.
    binding.root.isVisible = isLoading
    (context as? OptionsController)?.setEnabled(!isLoading)
  }

  fun setFilterInfo(topFilterInfo: TopFilterInfo, onClickListener: (String?) -> Unit) {
    filterInfo = topFilterInfo
    onFilterClick = onClickListener

    if (filterInfo.filters.isEmpty() || filterInfo.filters.size <= 1) {
      setLoading(false)
      return
    }

    // Starts at the tab named by defaultFilter; if no name matches, indexOfFirst returns -1 and
    // the first tab is used.
    val selectedIndex =
      filterInfo.filters.indexOfFirst { it.name == topFilterInfo.defaultFilter }.takeIf { it >= 0 }
        ?: 0

    val tabWidths = getTabWidths(filterInfo.filters)
    val adapter = TopFilterAdapter(
      topFilterInfo.filters,
      selectedIndex,
      onFilterClick,
      basicAnalyticsData,
      TopFilterTabLambda(this, topFilterInfo),
      tabWidths
    )

    binding.recyclerView.adapter = adapter
    binding.recyclerView.scrollToPosition(selectedIndex)

    // Passes showTopFilter as the loading flag, so the list shows, and the options are disabled,
    // only when it is true.
    setLoading(showTopFilter)
  }

  private fun getTabWidths(filters: List<TopFilter>): List<Int> {
    //calculate total intrinsic width first
    val filterTabInitWidths = ArrayList<Int>()
    var totalFilterWidth = 0
    filters.forEach { tab ->
      val view = ButtonLayoutBinding.inflate(LayoutInflater.from(context), null).also {
        it.button.text = tab.name
      }
      val wSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
      val hSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
      view.root.measure(wSpec, hSpec)
      // each tab gets 10% more than its measured width
      val tabWidth = (view.root.measuredWidth * 1.1).toInt()
      filterTabInitWidths.add(tabWidth)
      totalFilterWidth += tabWidth
    }

    // Uses the full device screen width less one theme margin, not the width of this view.
    val screenWidth = Resources.getSystem().displayMetrics.widthPixels
    val minMargin = ContextExtensions.getThemeDimensionPixelSize(context, R.attr.livingDesignDimensionMargin)
    val recyclerWidth = screenWidth - minMargin

    // if there is extra space available, share it among the tabs in proportion to their widths
    return if (totalFilterWidth > 0 && totalFilterWidth < recyclerWidth) {
      // With tabs of 100 and 200 px and a 1000 px list, the 700 px of extra width adds 233 and
      // 466, giving 333 and 666; the 1 px lost to truncation goes to the last tab, giving 667.
      // When the tabs already fill or overflow the list, the result is an empty list.
      val finalWidthList = ArrayList<Int>()
      val extraWidth = recyclerWidth - totalFilterWidth
      filterTabInitWidths.forEach { minWidth ->
        val increase = (extraWidth * (minWidth.toFloat() / totalFilterWidth)).toInt()
        val finalWidth = minWidth + increase
        finalWidthList.add(finalWidth)
      }

      // if there is any miss due to conversion, add the extra pixels to last item
      val extraPxUsed = finalWidthList.sum()
      if (extraPxUsed != recyclerWidth && finalWidthList.isNotEmpty()) {
        val lastIndex = finalWidthList.lastIndex
        val lastFinalWidth = finalWidthList[lastIndex]
        finalWidthList[lastIndex] = lastFinalWidth + (recyclerWidth - extraPxUsed)
      }
      finalWidthList
    } else {
      emptyList()
    }
  }
}

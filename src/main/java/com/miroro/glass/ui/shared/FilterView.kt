package com.miroro.glass.ui.shared

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * One filter option of a filter row, shown as its label. Whether the filter is applied is kept in
 * [checked], which FilterViewAccessibilityDelegate announces as the node's checked state.
 */
class FilterView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

  /** Whether this filter is applied. */
  @JvmField
  var checked: Boolean = false
}

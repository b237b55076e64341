/*
 * A RadioGroup subclass that adds only a zero DEFAULT_ID constant and a module-internal nullable
 * selectedCheckBox string for callers to set.
 */
package com.miroro.glass.seller.common.filter.ui.view

import android.content.Context
import android.util.AttributeSet
import android.widget.RadioGroup

class FilterCheckBoxGroup @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null):
    RadioGroup(context, attrs) {
  companion object {
    const val DEFAULT_ID = 0
  }

  internal var selectedCheckBox: String? = null
}

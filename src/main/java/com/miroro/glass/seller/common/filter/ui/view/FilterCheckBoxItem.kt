/*
 * One filter option row with a checkbox and a label, bound to an Item and the DorleRelData row it
 * belongs to. setData stores both and shows the item's value, then setSelectedState brings the
 * checkbox, the accessibility description and the label style into line with a single selected
 * flag. Calling setSelectedState on its own later restyles the row without new data.
 */
package com.miroro.glass.seller.common.filter.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.miroro.glass.seller.common.R
import com.miroro.glass.seller.common.filter.Item
import com.miroro.glass.seller.common.filter.DorleRelData
import databinding.CheckBoxItemBinding
import app.styledtext.StringsHelper
import app.text2.TextAppearanceHelper

class FilterCheckBoxItem @JvmOverloads constructor(
  context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) :
    ConstraintLayout(context, attrs, defStyle) {
  val binding: CheckBoxItemBinding
  var parentItem: DorleRelData? = null
  var item: Item? = null

  init {
    val parent = LayoutInflater.from(context).inflate(R.layout.check_box_item, this, false)
    addView(parent)
    binding = CheckBoxItemBinding.bind(parent)
  }

  internal fun setData(currItem: Item, parentItemOfRow: DorleRelData) {
    item = currItem
    parentItem = parentItemOfRow

    binding.checkBox.isChecked = currItem.selected
    binding.label.text = currItem.value

    setSelectedState(currItem.selected)
  }

  fun setSelectedState(selected: Boolean) {
    binding.checkBox.isChecked = selected
    // The description reads the stored item, so before any item is set its value argument is
    // empty.
    val stateStr =
        if (selected) StringsHelper.getString(R.string.seller_filter_checkbox_selected) else StringsHelper
            .getString(R.string.seller_filter_checkbox_not_selected)
    val itemDetailDescription =
        StringsHelper.getFormatted(R.string.seller_filter_checkbox_item_desc,
            "status" to stateStr,
            "value" to (item?.value ?: "")
        )
    binding.root.contentDescription = itemDetailDescription
    // Selected labels use the heading-six text style and all others use the body-two style, each
    // paired with a bolded style resource.
    binding.label.apply {
      if (selected) {
        TextAppearanceHelper.setTextAppearanceFromAttr(this, R.attr.livingDesignTextStyleHeadingSix,
            R.style.livingDesignTextStyleHeadingSixBolded)
      } else {
        TextAppearanceHelper.setTextAppearanceFromAttr(this, R.attr.livingDesignTextStyleBodyTwo,
            R.style.livingDesignTextStyleBodyTwoBolded)
      }
    }
  }
}

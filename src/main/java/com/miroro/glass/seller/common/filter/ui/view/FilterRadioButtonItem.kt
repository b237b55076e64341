/*
 * One filter option row with a radio button and a label, bound to an Item and the DorleRelData row
 * it belongs to. setData stores both and shows the item's value, then setSelectedState brings the
 * radio, the view's own selected state, the accessibility description and the label style into
 * line with one flag.
 */
package com.miroro.glass.seller.common.filter.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.miroro.glass.seller.common.R
import com.miroro.glass.seller.common.filter.Item
import com.miroro.glass.seller.common.filter.DorleRelData
import databinding.ResolvedStringBinding
import app.styledtext.StringsHelper
import app.text2.TextAppearanceHelper

class FilterRadioButtonItem @JvmOverloads constructor(
  context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) :
    ConstraintLayout(context, attrs, defStyle) {
  val binding: ResolvedStringBinding
  var parentItem: DorleRelData? = null
  var item: Item? = null

  init {
    val parent = LayoutInflater.from(context).inflate(R.layout.radio_button_item, this, false)
    addView(parent)
    binding = ResolvedStringBinding.bind(parent)
  }

  internal fun setData(currItem: Item, parentItemOfRow: DorleRelData) {
    item = currItem
    parentItem = parentItemOfRow

    binding.radio.isChecked = currItem.selected
    binding.label.text = currItem.value

    setSelectedState(currItem.selected)
  }

  fun setSelectedState(selected: Boolean) {
    binding.radio.isChecked = selected
    // Also sets the selected flag of this view itself, which the checkbox row does not do.
    setSelected(selected)
    val stateStr =
        if (selected) "" else StringsHelper.getString(R.string.seller_filter_radio_not_selected)
    val itemDetailDescription =
        StringsHelper.getFormatted(R.string.seller_filter_radio_group_item_desc,
            "status" to stateStr,
            "value" to (item?.value ?: "")
        )
    binding.root.contentDescription = itemDetailDescription
    // Uses the same two label styles as the checkbox row: heading six when selected and body two
    // otherwise.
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

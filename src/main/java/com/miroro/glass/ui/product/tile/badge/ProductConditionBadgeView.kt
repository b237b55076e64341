/*
 * A text view for a condition badge that cuts overflowing text with an ellipsis at the end;
 * badgeInfo always reads null, so any text shown comes through the inherited TextView API.
 */
package com.miroro.glass.ui.product.tile.badge

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import badgemodel.BadgeInfo

public class ProductConditionBadgeView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : AppCompatTextView(context, attrs, defStyleAttr) {
   public var badgeInfo: BadgeInfo?
      get() {
         return null
      }

      // Setting badge info has no effect on this view.
      set(value) {
      }


   init {
      this.setEllipsize(TextUtils.TruncateAt.END)
   }
}

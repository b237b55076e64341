/*
 * Moves the left and right compound drawables of a text view from vertical center to the top of
 * the view.
 */
package com.miroro.glass.ui.shared

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class TopAlignCompoundDrawableTextView : AppCompatTextView {
  constructor(context: Context) : super(context)

  constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

  constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

  override fun dispatchDraw(canvas: Canvas) {
    super.dispatchDraw(canvas)
    // Index 0 is the left drawable and index 2 the right one. Bounds are set after drawing, so
    // they take effect on the next draw.
    setBoundsToDrawable(compoundDrawables[0])
    setBoundsToDrawable(compoundDrawables[2])
  }

  internal fun setBoundsToDrawable(drawable: Drawable?) {
    if (drawable != null) {
      // The offset cancels the vertical centering. For example, a 24px drawable in a 100px view
      // gives 12 - 50 = -38, so its bounds run from -38 to -14.
      val centerPadding = drawable.intrinsicHeight / 2 - height / 2
      drawable.setBounds(0, centerPadding, drawable.intrinsicWidth, drawable.intrinsicHeight + centerPadding)
    }
  }
}

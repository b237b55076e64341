package com.miroro.glass.ui.shared

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import app.listeners.SlideIndicatorAnimationListener
import viewutil.ContextExtensions
import kotlin.math.max
import kotlin.math.min

class SlideIndicatorView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

  var pageCount = 0
    set(value) {
      if (value == field) {
        return
      }

      // Negative counts are stored as 0.
      field = max(value, 0)
      // This reset runs before pageWidth is recomputed, so any slide animation it starts still
      // uses the old page width.
      selectedIndex = DEFAULT_STATE
      // This uses integer division: width 100 with 3 pages gives 33f.
      pageWidth = if (pageCount > 0) (width / pageCount).toFloat() else 0f
      invalidate()
    }

  var selectedIndex = DEFAULT_STATE
    set(value) {
      if (value == field) {
        return
      }

      val oldLeft = field * pageWidth
      // Negative values become 0. Larger values are capped at pageCount - 1.
      field = if (value < 0) DEFAULT_STATE else min(value, pageCount - 1)
      // The animation runs between left edges. Moving from index 1 to 2 with pageWidth 50 animates
      // 50f to 100f.
      val slideAnimation = ValueAnimator.ofFloat(oldLeft, field * pageWidth)
      slideAnimation.addUpdateListener(SlideIndicatorAnimationListener(this))
      slideAnimation.start()

      invalidate()
    }

  private val activeColor =
    ContextExtensions.getThemeColor(context, R.attr.tabBarSelectedItemTintColorS)
  private val inactiveColor =
    ContextExtensions.getThemeColor(context, R.attr.indicatorColorS)
  private val dotHeight = resources.getDimensionPixelSize(R.dimen.slide_indicator_dot_height)
  private val cornerRadius = resources.getDimensionPixelSize(R.dimen.slide_indicator_corner_radius).toFloat()
  private var pageWidth = 0f
  /** Left edge of the slide, set on each frame of the slide animation. */
  @JvmField
  internal var animationProgress = 0f
  private val paint = Paint().apply {
    isAntiAlias = true
    style = Paint.Style.FILL
  }

  init {
    // The bar is decorative and is hidden from accessibility services.
    importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
  }

  override fun onDraw(canvas: Canvas) { // more or less a rectangle with round corners that can be slide over the default color background
    super.onDraw(canvas)
    paint.color = activeColor
    // The full width is filled first, so the slide drawn next covers it at animationProgress.
    canvas.drawRoundRect(0f, 0f, width.toFloat(), height.toFloat(), cornerRadius, cornerRadius, paint)
    paint.color = inactiveColor
    canvas.drawRoundRect(animationProgress, 0f, animationProgress + pageWidth, height.toFloat(), cornerRadius, cornerRadius, paint) // the slide part
  }

  override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
    // The parent's width is taken regardless of measure mode. The height is always dotHeight,
    // whatever heightMeasureSpec asks.
    val newWidthMeasureSpec = MeasureSpec.getSize(widthMeasureSpec)
    setMeasuredDimension(newWidthMeasureSpec, dotHeight)
  }

  override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
    // Before the first layout, width is 0. This recomputes pageWidth once the real size is known.
    pageWidth = if (pageCount > 0) (width / pageCount).toFloat() else 0f
  }

  companion object {
    // default state is the first page so index is 0
    const val DEFAULT_STATE = 0
  }
}

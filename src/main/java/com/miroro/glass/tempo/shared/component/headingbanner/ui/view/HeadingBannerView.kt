/*
 * A ConstraintLayout that inflates the heading banner layout into itself and exposes an
 * ImageTarget for image loading to call. When loading starts, the image, divider and footer are
 * hidden. When a drawable arrives it fills the image view, and the divider and footer each take a
 * one-pixel-wide slice of its leftmost or rightmost column as a background. The three views are
 * then shown again.
 */
package com.miroro.glass.tempo.shared.component.headingbanner.ui.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.graphics.drawable.toBitmap
import databinding.HeadingBannerBinding
import headingbanner.HeadingBannerPresentation
import app.imageloader.ImageTarget
import spacing.SpacingResolver
import spacing.SpacingToken

class HeadingBannerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0): ConstraintLayout(context, attrs, defStyleAttr) {

  companion object {
    const val DEFAULT_STATE = 0
  }

  internal val binding: HeadingBannerBinding
  val imageCallback: ImageTarget
  init {
    // Only the bottom padding is replaced, with the resolved 16dp spacing token; the other sides
    // keep their current values.
    setPadding(paddingLeft, paddingTop, paddingRight, SpacingResolver.resolve(context, SpacingToken.Spacing16dp))
    LayoutInflater.from(context).inflate(R.layout.component_heading_banner, this)
    // The binding is made on this view because the inflate call above attached the layout's
    // children to it.
    binding = HeadingBannerBinding.bind(this)
    imageCallback = object : ImageTarget {

      override fun onStart(){
        setContentVisible(false)
      }

      override fun onLoadStarted(drawable: Drawable) {
        binding.image.setImageDrawable(drawable)

        // The side views are filled with the image's outermost pixel columns
        val leftBitmap = drawable.toBitmap()
        // x is 0 and width is 1, so a 300x120 image gives a 1x120 strip, which the background
        // drawable stretches over the divider.
        binding.divider.background = BitmapDrawable(resources, Bitmap.createBitmap(leftBitmap, 0, 0, 1, leftBitmap.height))
        val rightBitmap = drawable.toBitmap()
        // Here x is width - 1, so a 300-pixel-wide image gives column 299.
        binding.footer.background = BitmapDrawable(resources,
            Bitmap.createBitmap(rightBitmap, rightBitmap.width - 1, 0, 1, rightBitmap.height))

        setContentVisible(true)
      }

      override fun onLoadFailed(drawable: Drawable?) {}

      override fun onLoadCleared() {}
    }
    resources.getDimensionPixelSize(R.dimen.white_space16)
  }

  fun setHeadingBannerData(headingBannerPresentation: HeadingBannerPresentation) {
    throw NullPointerException()
  }

  fun setContentVisible(visible: Boolean) {
    with(binding) {
      image.visibility = if (visible) View.VISIBLE else View.GONE
      divider.visibility = if (visible) View.VISIBLE else View.GONE
      footer.visibility = if (visible) View.VISIBLE else View.GONE
    }
  }
}

package com.miroro.glass.tempo.shared.component.globalalertbanner.ui.view

import alertbanner.GlobalAlertBannerPresentation
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.ColorInt
import databinding.GlobalAlertBannerBinding

class GlobalAlertBannerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0)
    : FrameLayout(context, attrs, defStyleAttr) {

  private val binding: GlobalAlertBannerBinding = GlobalAlertBannerBinding.inflate(LayoutInflater.from(context), this, true)
  /**
   * Defaults to a no-op so a CTA tap before a handler is assigned does nothing.
   */
  var onCtaClick: (text: String, url: String) -> Unit = { _, _ -> }

  fun setBannerData(presentation: GlobalAlertBannerPresentation) {
    with(binding){
      // Color.parseColor throws IllegalArgumentException on a malformed color string, so a bad
      // backgroundColor fails the whole bind before any text is set.
      setBannerBackgroundColor(Color.parseColor(presentation.backgroundColor))
      itemText.text = presentation.text
      // When ctaText is null the CTA is hidden; otherwise it is made VISIBLE again, so a reused
      // view shows it even after a banner without a CTA was bound.
      if(presentation.ctaText != null) {
        textCta.visibility = View.VISIBLE
        textCta.text = presentation.ctaText
        textCta.setOnClickListener{
          onCtaClick.invoke(presentation.ctaText, presentation.ctaUrl)
        }
      } else {
        textCta.visibility = View.GONE
      }
    }
  }

  private fun setBannerBackgroundColor(@ColorInt color: Int) {
    setBackgroundColor(color)
  }

}

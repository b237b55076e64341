/*
 * Shows a banner layout inside a FrameLayout and exposes its view binding, a card elevation taken
 * from a style, and a click callback that does nothing until replaced. Setup in init inflates and
 * binds the layout before reading the elevation.
 */
package com.miroro.glass.tempo.shared.component.capitalonebanner.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import com.miroro.glass.tempo.shared.component.onecreditcardbanner.network.OneCreditCardBannerConfig as CapitalOneData
import app.view.binding.ComponentCapitalOneBinding

import com.miroro.glass.tempo.shared.R

/**
 * Generic component view that can be used for displaying CapitalOne banner.
 */
internal class CapitalOneView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    internal val binding: ComponentCapitalOneBinding
    var defaultCardElevationPx: Float

    var onClickCta: () -> Unit = {}

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.component_capital_one, this)
        binding = ComponentCapitalOneBinding.bind(view)

        // Reads cardElevation from the Widget_Tempo_TransparentCard style rather than from this
        // view's own attrs, so XML attributes on the view do not change it.
        val typedArray = context.obtainStyledAttributes(R.style.Widget_Tempo_TransparentCard, intArrayOf(R.attr.cardElevation))
        // Falls back to 0 when the style sets no elevation, and stores the whole pixel size as a
        // Float.
        defaultCardElevationPx = typedArray.getDimensionPixelSize(0,0).toFloat()
        typedArray.recycle()
    }

    fun setCapitalOneData(capitalOneData: CapitalOneData) {
        binding.title.run {
            // Applying data is not supported; this call always fails.
            throw NullPointerException()
        }
    }
}

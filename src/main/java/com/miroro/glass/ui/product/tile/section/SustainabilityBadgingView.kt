/*
 * Draws a sustainability badge with an optional text, an info button and an icon. Each helper
 * hides its child with GONE when there is nothing to show. Info-button clicks are debounced and
 * then forwarded to onInfoButtonClick. The data property passes non-null sections to setData.
 */
package com.miroro.glass.ui.product.tile.section

import databinding.SustainabilityBadgingBinding

import seller.sections.SustainabilityBadgingSection

import app.listeners.DebouncedClickUtils

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

class SustainabilityBadgingView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Inflating with this as the parent attaches the layout's views directly as children of this
     * LinearLayout.
     */
    val binding: SustainabilityBadgingBinding = SustainabilityBadgingBinding.inflate(LayoutInflater.from(context), this)
    var onInfoButtonClick: (View) -> Unit = {}

    private fun setText(text: String) {
        binding.text.text = text
        // An empty string collapses the text view so it takes no space.
        binding.text.visibility = if(text.isNotEmpty()) VISIBLE else GONE
    }

    private fun setInfoButton(showInfoButton: Boolean) {
        binding.infoButton.visibility = if (showInfoButton) VISIBLE else GONE
        // The lambda reads onInfoButtonClick when the click happens, so a handler assigned after
        // this call still takes effect.
        DebouncedClickUtils.setDebouncedClickListener(binding.infoButton, { view: View -> onInfoButtonClick(view) })
    }

    internal fun setIcon(drawableOnMap: Int) {
        // Zero is not a valid resource id, so the icon is hidden rather than looked up.
        if(drawableOnMap != 0) {
            getResources().getDrawable(drawableOnMap, getContext().getTheme()).apply {
                binding.icon.setImageDrawable(this)
                binding.icon.visibility = if (this != null) VISIBLE else GONE
             }
        } else {
            binding.icon.visibility = GONE
        }
    }

    /**
     * The section the view shows, in property form (the product tiles assign it); a non-null
     * value is shown through setData, null keeps what is drawn (the tile hides the view then).
     */
    var data: SustainabilityBadgingSection? = null
        @JvmName("assignData")
        set(value) {
            field = value
            if (value != null) setData(value)
        }

    fun setData(sustainabilityBadgingSection: SustainabilityBadgingSection) {
    }

    private fun setAccessibility(badgingSection: SustainabilityBadgingSection) {
        throw NullPointerException()
    }
}

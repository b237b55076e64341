/*
 * Inflates a free-trial services row, an icon beside a label, and keeps both child views in a
 * FreeTrialServicesHolder binding. Construction throws if the layout lacks either view.
 * setOfferIcon hides the icon, and setOfferMessage writes the label text.
 */
package com.miroro.glass.ui.product.tile

import databinding.FreeTrialServicesHolder

import seller.sections.FreeTrialServicesSection
import seller.sections.IconResource

import views.ViewLookup

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

class FreeTrialServicesView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    val binding: FreeTrialServicesHolder

    init {
        LayoutInflater.from(context).inflate(R.layout.free_trial_services_view, this)
        // Looks up a required child view; a missing one is a layout error.
        fun <T : View> requireChild(id: Int): T = ViewLookup.findChildViewById<T>(id, this)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))
        // The binding holds the root view, the icon and then the label. setOfferIcon and
        // setOfferMessage reach the views through binding.icon and binding.text.
        binding = FreeTrialServicesHolder(this,
            requireChild<ImageView>(R.id.free_trial_services_icon),
            requireChild<TextView>(R.id.free_trial_services_label_text))
    }

    private fun setOfferIcon(iconResource: IconResource?) {
        binding.icon.visibility = View.GONE
    }

    /**
     * A null text leaves the label empty.
     */
    private fun setOfferMessage(text: String?) {
        binding.text.text = text
    }

    fun setData(freeTrialServicesSection: FreeTrialServicesSection) {
        throw NullPointerException()
    }
}

/*
 * Binds one Ads item into an ad card's views. It loads the banner and logo images, shows or hides
 * the heading and description by whether they have text, and wires a debounced click on the link
 * label that passes clickAction the item and a combined text.
 */
package app.sellerhome.ui

import android.view.View
import app.imageloader.NoOpCallback
import imageloader.load
import imageloader.loadInto
import app.listeners.DebouncedClickUtils
import seller.binding.AdCardHolder
import java.lang.StringBuilder
import com.miroro.glass.seller.home.service.Ads
import ui.binding2.BindingViewHolder

internal class AdBinder(
    private val clickAction: (url: String, v: View, desc: String) -> Unit
) : Function3<BindingViewHolder<Ads, AdCardHolder>?, AdCardHolder, Ads, Unit> {
    override fun invoke(holder: BindingViewHolder<Ads, AdCardHolder>?, c: AdCardHolder, ads: Ads) {
        val url = ads.logoUrl
        // Heading and description are joined with no separator, and a null part becomes empty, so
        // heading "Sale" and description "Today" give "SaleToday".
        val desc = StringBuilder().append(ads.headingText ?: "")
            .append(ads.descriptionText ?: "")
            .toString()
        val view = ads.adsImage
        if ((view != null) && (view.length > 0)) {
            c.adsImage.loadInto(view)
        }
        // Holds the logo view when logoUrl is non-null, otherwise null; an empty URL still makes
        // the logo visible.
        val failureListener = url?.let { url: String ->
            val v = c.logo
            v.setVisibility(View.VISIBLE)
            c.logo.loadInto(url, NoOpCallback)
            v
        }
        if (failureListener == null) {
            c.logo.visibility = View.GONE
        }
        val text = ads.headingText
        if ((text != null) && (text.length > 0)) {
            c.heading.visibility = View.VISIBLE
            c.heading.text = text
        } else {
            c.heading.visibility = View.GONE
        }
        val description = ads.descriptionText
        if ((description != null) && (description.length > 0)) {
            c.description.visibility = View.VISIBLE
            c.description.text = description
        } else {
            c.description.visibility = View.GONE
        }
        val adapter = c.linkLabel
        adapter.text = ads.linkLabel
        DebouncedClickUtils.setDebouncedClickListener(
            adapter,
            AdsClickListener(
                clickAction,
                ads,
                desc
            )
        )
    }
}

/*
 * Inflates the ad card layout without attaching it to the parent and gathers its required child
 * views into an AdCardHolder. Children are looked up one at a time in a fixed order. `id` is
 * updated before each lookup, so when a child is absent the thrown exception names that view's
 * resource.
 */
package app.sellerhome.ui

import androidx.viewbinding.ViewBindings
import android.view.View

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import com.miroro.android.seller.R
import seller.binding.AdCardHolder
import living.design.widget.Button
import living.design.widget.Card

internal object AdCardInflater : Function2<LayoutInflater, ViewGroup?, AdCardHolder> {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?): AdCardHolder {
        val view = inflater.inflate(R.layout.ad_card, parent, false)
        var id = R.id.ads_image
        val adsImage = ViewBindings.findChildViewById<View>(view, R.id.ads_image) as AppCompatImageView?
        if (adsImage != null) {
            id = R.id.link_label
            val linkLabel = ViewBindings.findChildViewById<View>(view, R.id.link_label) as Button?
            if (linkLabel != null) {
                id = 2131361947
                // This LinearLayout is only checked for presence; it is not passed to the holder.
                if ((ViewBindings.findChildViewById<View>(view, 2131361947) as LinearLayout?) != null) {
                    id = R.id.description
                    val description = ViewBindings.findChildViewById<View>(view, R.id.description) as TextView?
                    if (description != null) {
                        id = R.id.heading
                        val heading = ViewBindings.findChildViewById<View>(view, R.id.heading) as TextView?
                        if (heading != null) {
                            id = R.id.logo
                            val logo = ViewBindings.findChildViewById<View>(view, R.id.logo) as AppCompatImageView?
                            if (logo != null) {
                                // The root is cast to Card, so a layout whose root is another type
                                // fails here with a ClassCastException.
                                return AdCardHolder(view as Card, adsImage, linkLabel, description, heading, logo)
                            }
                        }
                    }
                }
            }
        }
        // id holds the first required child that was not found
        val resourceName = view.resources.getResourceName(id)
        // Example: if ads_image and link_label are found but description is not, id is
        // R.id.description and the message names that resource.
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}

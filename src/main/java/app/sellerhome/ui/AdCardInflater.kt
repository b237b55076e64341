package app.sellerhome.ui

import androidx.viewbinding.ViewBindings
import android.view.View

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import seller.binding.AdCardHolder
import living.design.widget.Button
import living.design.widget.Card

/**
 * Inflates the ad card layout and binds its six required children, failing fast if any is absent.
 */
internal object AdCardInflater : Function2<LayoutInflater, ViewGroup?, AdCardHolder> {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?): AdCardHolder {
        // Passing false for attachToRoot lets the caller decide when the card joins the parent;
        // the parent only supplies layout params.
        val view = inflater.inflate(2131558882, parent, false)
        // id is updated before each lookup so that, on failure, it names the first child that was
        // missing.
        var id = 2131361944
        val adsImage = ViewBindings.findChildViewById<View>(view, 2131361944) as AppCompatImageView?
        if (adsImage != null) {
            id = 2131361945
            val linkLabel = ViewBindings.findChildViewById<View>(view, 2131361945) as Button?
            if (linkLabel != null) {
                id = 2131361947
                // This LinearLayout is only checked for presence and is not kept in the holder.
                if ((ViewBindings.findChildViewById<View>(view, 2131361947) as LinearLayout?) != null) {
                    id = 2131361948
                    val description = ViewBindings.findChildViewById<View>(view, 2131361948) as TextView?
                    if (description != null) {
                        id = 2131361949
                        val heading = ViewBindings.findChildViewById<View>(view, 2131361949) as TextView?
                        if (heading != null) {
                            id = 2131365574
                            val logo = ViewBindings.findChildViewById<View>(view, 2131365574) as AppCompatImageView?
                            if (logo != null) {
                                // The cast fails if the layout root is not a Card.
                                return AdCardHolder(view as Card, adsImage, linkLabel, description, heading, logo)
                            }
                        }
                    }
                }
            }
        }
        // id holds the first required child that was not found
        val resourceName = view.resources.getResourceName(id)
        // Throwing here means a layout without every required child never yields a partly built
        // holder.
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}

/*
 * Inflates the shortcut card layout unattached and collects its LinearLayout, icon image and label
 * into a ShortCutCardHolder rooted at the Card. Lookups run in a fixed order, with `id` updated
 * before each, so when a child is absent the NullPointerException message names the resource of
 * the first missing view.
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
import seller.binding.ShortCutCardHolder
import living.design.widget.Card

internal object ShortCutCardInflater : Function2<LayoutInflater, ViewGroup?, ShortCutCardHolder> {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?): ShortCutCardHolder {
        val view = inflater.inflate(R.layout.short_cut_card, parent, false)
        var id = 2131363198
        val layout = ViewBindings.findChildViewById<View>(view, 2131363198) as LinearLayout?
        if (layout != null) {
            id = 2131363199
            val icon = ViewBindings.findChildViewById<View>(view, 2131363199) as AppCompatImageView?
            if (icon != null) {
                id = R.id.label_3
                val label = ViewBindings.findChildViewById<View>(view, R.id.label_3) as TextView?
                if (label != null) {
                    // The root is cast to Card; any other root type fails with a
                    // ClassCastException.
                    return ShortCutCardHolder(view as Card, layout, icon, label)
                }
            }
        }
        // id holds the first required child that was not found
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}

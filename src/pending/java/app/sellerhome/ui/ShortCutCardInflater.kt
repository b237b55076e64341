package app.sellerhome.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import seller.binding.ShortCutCardHolder
import app.views.ViewLookup
import living.design.widget.Card

/**
 * Inflates the shortcut card and binds its three required children, failing fast on the first one
 * missing.
 */
internal object ShortCutCardInflater : Function2<LayoutInflater, ViewGroup?, ShortCutCardHolder> {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?): ShortCutCardHolder {
        val view = inflater.inflate(2131558878, parent, false)
        // id follows each lookup so the error reports the first missing child.
        var id = 2131363198
        val layout = ViewLookup.findChildViewById(2131363198, view) as LinearLayout?
        if (layout != null) {
            id = 2131363199
            val icon = ViewLookup.findChildViewById(2131363199, view) as AppCompatImageView?
            if (icon != null) {
                id = 2131363202
                val label = ViewLookup.findChildViewById(2131363202, view) as TextView?
                if (label != null) {
                    // The cast fails if the layout root is not a Card.
                    return ShortCutCardHolder(view as Card, layout, icon, label)
                }
            }
        }
        // id holds the first required child that was not found
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}

/*
 * Inflates the KPI card layout unattached and returns a KpiCardHolder built from its root Card, a
 * LinearLayout, and the name and value TextViews. Each child is required, and `id` is set before
 * each lookup, so a missing child produces a NullPointerException naming the first one absent.
 */
package app.sellerhome.ui

import androidx.viewbinding.ViewBindings
import android.view.View

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.miroro.android.seller.R
import seller.binding.KpiCardHolder
import living.design.widget.Card

internal object KpiCardInflater : Function2<LayoutInflater, ViewGroup?, KpiCardHolder> {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?): KpiCardHolder {
        val view = inflater.inflate(R.layout.kpi_card, parent, false)
        var id = 2131362554
        val layout = ViewBindings.findChildViewById<View>(view, 2131362554) as LinearLayout?
        if (layout != null) {
            id = R.id.name
            val name = ViewBindings.findChildViewById<View>(view, R.id.name) as TextView?
            if (name != null) {
                id = 2131362558
                val value = ViewBindings.findChildViewById<View>(view, 2131362558) as TextView?
                if (value != null) {
                    // The root view is cast to Card, so any other root type fails with a
                    // ClassCastException.
                    return KpiCardHolder(view as Card, layout, name, value)
                }
            }
        }
        // id holds the first required child that was not found
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}

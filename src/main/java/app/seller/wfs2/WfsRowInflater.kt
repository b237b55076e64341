/*
 * Inflates seller_wfs_page_item without attaching it, and builds a WfsRowHolder from its Card root
 * and the required child views. Each lookup is nested inside the success of the one before. The
 * first missing view therefore ends inflation with a NullPointerException naming that view's
 * resource, and no later view is checked. The throws appear in reverse lookup order because each
 * one sits after the block that handles its view being found.
 */
package app.seller.wfs2

import androidx.viewbinding.ViewBindings
import android.view.View

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import glass.platform.design.components.WcpTag
import living.design.widget.Card

object WfsRowInflater : Function2<LayoutInflater, ViewGroup, WfsRowHolder> {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup): WfsRowHolder {
        val root = inflater.inflate(R.layout.seller_wfs_page_item, parent, false)
        // Lookups search below root, so a changed ID or a removed view shows up here when the row
        // is inflated, not later when it is bound.
        val rrc = ViewBindings.findChildViewById<View>(root, R.id.sell_wfs_page_item_rrc) as ConstraintLayout?
        if (rrc != null) {
            val siv = ViewBindings.findChildViewById<View>(root, R.id.sell_wfs_page_item_siv) as ImageView?
            if (siv != null) {
                val stv = ViewBindings.findChildViewById<View>(root, R.id.sell_wfs_page_item_stv) as TextView?
                if (stv != null) {
                    // A view with this ID that is not a WcpTag fails at the cast with a
                    // ClassCastException, not with the missing-view exception.
                    val st = ViewBindings.findChildViewById<View>(root, R.id.sell_wfs_page_item_st) as WcpTag?
                    if (st != null) {
                        val sttv = ViewBindings.findChildViewById<View>(root, R.id.sell_wfs_page_item_sttv) as TextView?
                        if (sttv != null) {
                            val mstv = ViewBindings.findChildViewById<View>(root, R.id.sell_wfs_page_item_mstv) as TextView?
                            if (mstv != null) {
                                val msttv = ViewBindings.findChildViewById<View>(root, R.id.sell_wfs_page_item_msttv) as TextView?
                                if (msttv != null) {
                                    val cv = ViewBindings.findChildViewById<View>(root, R.id.sell_wfs_page_item_cv) as TextView?
                                    if (cv != null) {
                                        // The cast throws ClassCastException if the layout's root
                                        // element is not a Card.
                                        return WfsRowHolder(root as Card, siv, stv, st, mstv, cv)
                                    }
                                    // Reached only when every earlier lookup succeeded and cv
                                    // alone is absent.
                                    throw NullPointerException(
                                        "Missing required view with ID: ".plus(root.resources.getResourceName(R.id.sell_wfs_page_item_cv)),
                                    )
                                }
                                throw NullPointerException(
                                    "Missing required view with ID: ".plus(root.resources.getResourceName(R.id.sell_wfs_page_item_msttv)),
                                )
                            }
                            throw NullPointerException(
                                "Missing required view with ID: ".plus(root.resources.getResourceName(R.id.sell_wfs_page_item_mstv)),
                            )
                        }
                        throw NullPointerException(
                            "Missing required view with ID: ".plus(root.resources.getResourceName(R.id.sell_wfs_page_item_sttv)),
                        )
                    }
                    throw NullPointerException(
                        "Missing required view with ID: ".plus(root.resources.getResourceName(R.id.sell_wfs_page_item_st)),
                    )
                }
                throw NullPointerException(
                    "Missing required view with ID: ".plus(root.resources.getResourceName(R.id.sell_wfs_page_item_stv)),
                )
            }
            throw NullPointerException(
                "Missing required view with ID: ".plus(root.resources.getResourceName(R.id.sell_wfs_page_item_siv)),
            )
        }
        // Reached when the first lookup fails, before any other child is checked.
        throw NullPointerException(
            "Missing required view with ID: ".plus(root.resources.getResourceName(R.id.sell_wfs_page_item_rrc)),
        )
    }
}

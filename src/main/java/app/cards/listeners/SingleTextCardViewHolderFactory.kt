/*
 * Inflates card_single_text without attaching it to the parent and wraps its Card root and title
 * TextView in a CardTextBinding. A missing title raises a NullPointerException naming its
 * resource.
 */
package app.cards.listeners

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import app.bindings.views.CardTextBinding
import living.design.widget.Card

object SingleTextCardViewHolderFactory : (LayoutInflater, ViewGroup) -> CardTextBinding {

    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup,
    ): CardTextBinding {
        val root = inflater.inflate(R.layout.card_single_text, parent, false)
        val title = androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.title) as TextView?
        if (title == null) {
            val resourceName = root.resources.getResourceName(R.id.title)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
        // A root that is not a Card throws ClassCastException here, after the title check.
        return CardTextBinding(
            root as Card,
            title,
        )
    }
}

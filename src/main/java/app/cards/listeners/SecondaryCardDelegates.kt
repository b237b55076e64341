/*
 * Renders a MidItem as a secondary card through a binding delegate, in the same way as the primary
 * card but with a CardButtonClickListener. SecondaryCardViewHolderFactory inflates card_secondary
 * and resolves the value icon, nav icon and title in that order. On each bind, the callback sets
 * their text, visibility and accessibility description and replaces the debounced click listener.
 * A NullPointerException names the first required child view that is absent.
 */
package app.cards.listeners

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.bindings.views.SecondaryCardViews
import app.listeners.setDebouncedClickListener
import app.nav.items.MidItem
import app.nav.items.ValueSupplier
import app.styledtext.StringsHelper
import living.design.widget.Card
import ui.binding2.BindingDelegate
import ui.binding2.ContextNullFunction

object SecondaryCardDelegates {

    /**
     * action and params are not invoked here; each bound item passes them to a new
     * CardButtonClickListener.
     */
    fun createDelegate(
        action: (View, ValueSupplier, Map<String, String>) -> Unit,
        params: Map<String, String>,
    ) = BindingDelegate(
        MidItem::class.java,
        SecondaryCardViewHolderFactory,
        { holder, views, item ->
            item.isLink.let { showSeeAll ->
                val value = item.text
                // The description is set only for links; otherwise it is cleared, so a view
                // bound earlier does not keep its old description.
                if (showSeeAll) {
                    views.valueTitle.contentDescription = StringsHelper.getFormatted(
                        R.string.screenreader_field_suffix,
                        "value" to value,
                    )
                } else {
                    views.valueTitle.contentDescription = null
                }

                // Assign item value and icon.
                views.valueIcon.let { valueIcon ->
                    val imgRes = item.img
                    // An item without img hides the icon with GONE, so it takes no space. The
                    // image resource is assigned only when img is present.
                    val visibility = if (null != imgRes) View.VISIBLE else View.GONE
                    valueIcon.visibility = visibility
                    if (null != imgRes) {
                        valueIcon.setImageResource(imgRes.getTitleResId(valueIcon.context))
                    }
                }

                views.valueTitle.text = value

                views.navIcon.visibility = if (item.showNavIcon) View.VISIBLE else View.GONE

                // Set again on every bind, replacing the old listener so that the click carries
                // the current item.
                views.root.setDebouncedClickListener(
                    CardButtonClickListener(
                        action,
                        views.root,
                        item,
                        params,
                    ),
                )
            }
        },
        ContextNullFunction,
    )
}

object SecondaryCardViewHolderFactory : (LayoutInflater, ViewGroup) -> SecondaryCardViews {

    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup,
    ): SecondaryCardViews {
        // The view is inflated with parent only for layout params and is not attached to it.
        val root = inflater.inflate(R.layout.card_secondary, parent, false)
        // Id of the first required child view that could not be found.
        var missingId = R.id.value_icon
        val valueIcon = androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.value_icon) as ImageView?
        if (valueIcon != null) {
            // If value_icon resolves but nav_icon does not, missingId now holds nav_icon and the
            // exception reports that name.
            missingId = R.id.nav_icon
            val navIcon = androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.nav_icon) as ImageView?
            if (navIcon != null) {
                missingId = R.id.title
                val valueTitle = androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.title) as TextView?
                if (valueTitle != null) {
                    // The root is cast to Card only after all three children are found. A missing
                    // child is therefore reported before a root of the wrong type.
                    return SecondaryCardViews(root as Card, valueIcon, navIcon, valueTitle)
                }
            }
        }
        val resourceName = root.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}

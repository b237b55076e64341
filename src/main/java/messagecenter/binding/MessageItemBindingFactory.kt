/*
 * Inflates the inbox row layout without attaching it and builds a MessageItemBinding from its
 * children. Each child is looked up by ID with ViewBindings.findChildViewById and cast to its
 * expected widget type. A child of another type fails the cast with a ClassCastException. A
 * missing child stops creation with a NullPointerException that names the resource. The root
 * itself must be a ConstraintLayout for the final cast to succeed.
 */
package messagecenter.binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.MessageItemBinding
import com.miroro.android.seller.R
import living.design.widget.Badge
import androidx.viewbinding.ViewBindings

object MessageItemBindingFactory : (LayoutInflater, ViewGroup?) -> MessageItemBinding {
    override fun invoke(layoutInflater: LayoutInflater, viewGroup: ViewGroup?): MessageItemBinding {
        // With attachToRoot set to false, the parent only supplies layout params and the inflated
        // view is returned unattached.
        val view = layoutInflater.inflate(R.layout.message_center_inbox_item, viewGroup, false) // message_center_inbox_item
        val statusIcon = ViewBindings.findChildViewById<View>(view, R.id.status_icon) as ImageView? // inbox_item_icon_status
        if (statusIcon == null) {
            view.missingId(R.id.status_icon)
        }
        val messageText = ViewBindings.findChildViewById<View>(view, R.id.message_text) as TextView? // inbox_item_message
        if (messageText == null) {
            view.missingId(R.id.message_text)
        }
        val fromName = ViewBindings.findChildViewById<View>(view, R.id.from_name) as TextView? // inbox_item_message_from
        if (fromName == null) {
            view.missingId(R.id.from_name)
        }
        // Required by the layout but not kept in the binding
        val constraintLayout = ViewBindings.findChildViewById<View>(view, R.id.inbox_item_message_layout) as ConstraintLayout? // inbox_item_message_layout
        if (constraintLayout == null) {
            view.missingId(R.id.inbox_item_message_layout)
        }
        val createdAt = ViewBindings.findChildViewById<View>(view, R.id.created_at) as TextView? // inbox_item_message_received_date
        if (createdAt == null) {
            view.missingId(R.id.created_at)
        }
        val unreadBadge = ViewBindings.findChildViewById<View>(view, R.id.unread_badge) as Badge? // unread_badge
        if (unreadBadge == null) {
            view.missingId(R.id.unread_badge)
        }
        return MessageItemBinding(view as ConstraintLayout, statusIcon, messageText, fromName, createdAt, unreadBadge)
    }

    /**
     * Declared to return Nothing, so after each null check above the compiler smart-casts the view
     * to non-null, which lets the MessageItemBinding constructor take them.
     */
    private fun View.missingId(id: Int): Nothing {
        throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))
    }
}

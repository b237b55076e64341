/*
 * Inflates the inbox fragment layout unattached and wraps its root ConstraintLayout and its
 * RecyclerView in a RecyclerViewBinding. Both the list and the empty-state card must be present,
 * or a NullPointerException naming the missing resource is thrown. The card is only checked, not
 * kept.
 */
package messagecenter.binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.binding.RecyclerViewBinding
import com.miroro.android.seller.R
import living.design.widget.Card
import androidx.viewbinding.ViewBindings

object RecyclerViewBindingFactory : (LayoutInflater, ViewGroup?) -> RecyclerViewBinding {
    override fun invoke(layoutInflater: LayoutInflater, viewGroup: ViewGroup?): RecyclerViewBinding {
        val view = layoutInflater.inflate(R.layout.message_center_inbox_fragment, viewGroup, false) // message_center_inbox_fragment
        val recyclerView = ViewBindings.findChildViewById<View>(view, 2131363570) as RecyclerView? // recyclerView
        if (recyclerView == null) {
            view.missingId(2131363570) // NullPointerException
        }
        // The empty state card is required by the layout but not kept in the binding
        val card = ViewBindings.findChildViewById<View>(view, R.id.message_empty_state_card) as Card? // message_empty_state_card
        if (card == null) {
            view.missingId(R.id.message_empty_state_card) // NullPointerException
        }
        return RecyclerViewBinding(view as ConstraintLayout, recyclerView)
    }

    /**
     * Returns Nothing, so the null check above smart-casts recyclerView to non-null for the
     * constructor call. The message carries the full resource name taken from the view's
     * resources.
     */
    private fun View.missingId(id: Int): Nothing {
        throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))
    }
}

/*
 * Inflates the feedback layout unattached and wraps its root and feedback view in a binding,
 * throwing if that child view is missing.
 */
package seller.account.binding

import androidx.viewbinding.ViewBindings
import android.view.View

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import app.bindings.layouts.SellerFeedbackBinding
import com.miroro.glass.seller.common.shared.ui.view.SellerFeedbackView

object FeedbackViewBinder : (LayoutInflater, ViewGroup) -> SellerFeedbackBinding {
    override fun invoke(iFlater: LayoutInflater, parent: ViewGroup): SellerFeedbackBinding {
        // With attachToRoot false, the parent only supplies layout parameters, and the caller
        // attaches the returned view.
        val view = iFlater.inflate(
            R.layout.seller_feedback_binding,
            parent, false
        )
        val sellerFeedbackView = ViewBindings.findChildViewById<SellerFeedbackView>(view, R.id.sellerFeedbackView)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.sellerFeedbackView)}")
        // The root must be a ConstraintLayout or this cast throws.
        return SellerFeedbackBinding(view as ConstraintLayout, sellerFeedbackView)
    }
}

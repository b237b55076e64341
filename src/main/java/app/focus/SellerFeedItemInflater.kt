/*
 * Inflates `seller_feed_item_layout` and checks for three required children in a fixed order:
 * `marketIcon`, then `marketName`, then `tickIcon`. When all three are found, it wraps them
 * together with the root in an `ItemViewBinding`. The variable `i` always holds the id currently
 * being looked up, so the thrown exception names the first missing child. The companion object is
 * a typed `Function2` that forwards to the shared untyped instance and casts its result back to
 * `ItemViewBinding`.
 */
package app.focus

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.bindings.views.ItemViewBinding
import com.miroro.glass.seller.R
import kotlin.jvm.internal.Lambda
import views.ViewFinder as ChildViews

class SellerFeedItemInflater(arity: Int) : Lambda<Any>(arity), Function2<Any?, Any?, Any> {

    override fun invoke(layoutInflater: Any?, parent: Any?): Any {
        // `attachToRoot` is false. The parent only supplies layout parameters, and the caller
        // decides when the view is added.
        val view: View = (layoutInflater as LayoutInflater).inflate(R.layout.seller_feed_item_layout, parent as ViewGroup?, false)
        var i = R.id.marketIcon
        val imageView = ChildViews.find(R.id.marketIcon, view) as ImageView?
        if (imageView != null) {
            i = R.id.marketName
            val textView = ChildViews.find(R.id.marketName, view) as TextView?
            if (textView != null) {
                // The inflated root must be a `ConstraintLayout`, or this cast throws. It is
                // passed twice to the binding, as the root and as `itemContainer`.
                val constraintLayout = view as ConstraintLayout
                i = R.id.tickIcon
                val imageView2 = ChildViews.find(R.id.tickIcon, view) as ImageView?
                if (imageView2 != null) {
                    return ItemViewBinding(constraintLayout, imageView, textView, constraintLayout, imageView2)
                }
            }
        }
        // Reached only when a lookup returned null. For example, if `marketIcon` is found but
        // `marketName` is not, `i` holds `R.id.marketName` and the message names that id.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(i))
    }

    /**
     * The shared instance, also usable as a typed row inflater (BindingDelegate's inflater).
     */
    companion object : Function2<LayoutInflater, ViewGroup, ItemViewBinding> {
        @JvmField
        val inflater = SellerFeedItemInflater(2)

        /**
         * The cast cannot fail, because the untyped `invoke` either returns an `ItemViewBinding`
         * or throws.
         */
        override fun invoke(layoutInflater: LayoutInflater, parent: ViewGroup): ItemViewBinding =
            inflater.invoke(layoutInflater, parent) as ItemViewBinding
    }
}

package app.paging.holder

import android.view.View
import androidx.viewbinding.ViewBinding

/**
 * The scope that the bind step of a module row of type [M], shown through a binding of type [B],
 * runs in: the row's view, the handler that asks the page for more content, and the analytics
 * payload of the row.
 */
interface BindingScope<M, B : ViewBinding> : app.binding.scope.BindingScope {
    /** The row's view; analytics events of the row are tracked against it. */
    val pageContext: View

    /** Asks the page that shows the row for its next page. */
    val pagingHandler: PagingHandler

    /**
     * The analytics payload of the row for a click with [deeplink] on the product at
     * [productDisplayOrder] (null for the module itself); empty until the row is bound.
     */
    fun buildPayload(deeplink: String?, productDisplayOrder: Int?): Map<String, Any?>
}

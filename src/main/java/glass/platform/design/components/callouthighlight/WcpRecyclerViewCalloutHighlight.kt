/*
 * Binds a callout to a target view held in a lateinit property assigned by its owner. Reading it
 * before assignment throws UninitializedPropertyAccessException.
 */
package glass.platform.design.components.callouthighlight

import android.content.Context
import android.view.View

class WcpRecyclerViewCalloutHighlight protected constructor(context: Context) :
    BaseWcpCalloutHighlight(context) {

    override fun dismiss() {
        throw NullPointerException()
    }

    internal val layoutChangeListener: View.OnLayoutChangeListener?
        get() = null

    override lateinit var targetView: View

}

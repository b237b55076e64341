/*
 * View binder function whose invoke ignores both the model and the view.
 */
package app.fulfillment.badge

import android.view.View

internal object EmptyViewBinder : (ItemModel, View) -> Unit {
    override fun invoke(p1: ItemModel, p2: View) {
    }

}

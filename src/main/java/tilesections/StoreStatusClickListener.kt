package tilesections

import android.view.View

/** Forwards a tap on the store status row to the controller's handler, with the row's view. */
class StoreStatusClickListener(
    private val controller: StoreStatusSectionController,
    private val view: View,
) : () -> Unit {
    override fun invoke() {
        controller.onStoreStatusSectionClick?.invoke(view)
    }
}

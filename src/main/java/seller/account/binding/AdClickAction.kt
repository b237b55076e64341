package seller.account.binding

import android.view.View
import app.nav.items.ValueSupplier

/**
 * Click on an account row: hands the row's view, its item and the screen's analytics values to the
 * callback.
 */
class AdClickAction(
    private val callback: (View, ValueSupplier, Map<String, String>) -> Unit,
    private val view: View,
    private val item: ValueSupplier,
    private val values: Map<String, String>,
) : View.OnClickListener {
    override fun onClick(v: View) {
        callback(view, item, values)
    }
}

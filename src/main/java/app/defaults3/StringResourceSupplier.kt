/*
 * Returns the supplier text string resource, looked up through StringsHelper on every call.
 */
package app.defaults3

import app.styledtext.StringsHelper
import com.miroro.android.seller.R

object StringResourceSupplier : () -> String {
    override fun invoke(): String {
        return StringsHelper.getString(R.string.string_resource_supplier_text)
    }
}

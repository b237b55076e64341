package app.defaults3

import app.styledtext.StringsHelper

/**
 * Supplies one fixed string resource, looked up again through StringsHelper on each call.
 */
object StringResourceSupplier : () -> String {
    override fun invoke(): String {
        return StringsHelper.getString(2131953897)
    }
}

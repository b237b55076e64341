/*
 * A function object that returns Locale.US, whatever the device locale.
 */
package app.defaults3

import java.util.Locale

object UsLocaleSupplier : () -> Locale {
    override fun invoke(): Locale = Locale.US
}

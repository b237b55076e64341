/*
 * Reads the stored visitor ID from this app's private shared preferences on every call, returning
 * null when no value was ever saved.
 */
package app.defaults3

import android.content.Context
import com.miroro.android.seller.MainApplication

class VisitorIdSupplier(private val context: MainApplication) : () -> String? {

    companion object {
        private const val prefsName = "obvetro_prefs"
        private const val visitorIdKey = "visitor_id"
    }

    override fun invoke(): String? =
        context.getSharedPreferences(prefsName, Context.MODE_PRIVATE).getString(visitorIdKey, null)
}

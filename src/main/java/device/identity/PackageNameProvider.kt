/*
 * Gives this application's package name through a no-argument function call.
 */
package device.identity

import android.content.Context
import com.miroro.android.seller.MainApplication

class PackageNameProvider(application: MainApplication) : () -> String {

    private val context: Context = application

    override fun invoke(): String {
        return context.packageName
    }
}

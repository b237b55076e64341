/*
 * Gives the package's last update time, in epoch milliseconds, through a no-argument function
 * call.
 */
package device.identity

import android.content.Context
import android.content.pm.PackageManager
import com.miroro.android.seller.MainApplication

class LastUpdateTimeProvider(application: MainApplication) : () -> Long {

    private val context: Context = application

    override fun invoke(): Long {
        return try {

            val updateTime =
                context.packageManager.getPackageInfo(context.packageName, 0).lastUpdateTime

            updateTime

        } catch (name: PackageManager.NameNotFoundException) {
            // Falls back to zero if the package manager can't find this package, instead of
            // throwing.
            0
        }
    }
}

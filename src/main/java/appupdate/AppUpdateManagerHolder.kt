/*
 * Defers building the update manager: each call runs the stored factory with the stored context
 * and returns whatever it builds.
 */
package appupdate

import android.content.Context
import com.google.android.play.core.appupdate.AppUpdateManager

class AppUpdateManagerHolder(private val context: Context, private val factory: (Context) -> AppUpdateManager) : () -> AppUpdateManager {
    override fun invoke(): AppUpdateManager {
        return factory(context)
    }
}

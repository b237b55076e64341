package appupdate

import android.content.Context
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory

class AppUpdateManagerCreator(private val context: Context) : (Context) -> AppUpdateManager {
    override fun invoke(context: Context): AppUpdateManager {
        // The library keeps one shared update component, created from the application context
        // when there is one. The context passed to invoke is ignored; the one captured at
        // construction is used.
        return AppUpdateManagerFactory.create(this.context.applicationContext ?: this.context)
    }
}

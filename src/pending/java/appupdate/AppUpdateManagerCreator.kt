package appupdate

import android.content.Context
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.d_2
import com.google.android.play.core.appupdate.i_2
import com.google.android.play.core.appupdate.s_2

class AppUpdateManagerCreator(private val context: Context) : (Context) -> AppUpdateManager {
    override fun invoke(context: Context): AppUpdateManager {
        // The shared update component is created once, preferring the application context
        val component: s_2 = synchronized(d_2::class.java) {
            if (d_2.a == null) {
                d_2.a = s_2(i_2(this.context.applicationContext ?: this.context))
            }
            d_2.a
        }
        // The context passed to invoke is ignored; the one captured at construction is used.
        return component.a.s() as AppUpdateManager
    }
}

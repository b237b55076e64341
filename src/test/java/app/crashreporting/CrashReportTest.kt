package app.crashreporting

import android.content.pm.ApplicationInfo
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import com.miroro.android.seller.AppStart
import diagnostics2.Diagnostics
import events.EventSource
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Crash reporting: an error that escapes an app coroutine reaches Crashlytics as a stored report with the diagnostics' tags and session keys. */
@RunWith(RobolectricTestRunner::class)
class CrashReportTest {
    @Test
    fun anUncaughtCoroutineErrorIsStoredAsACrashlyticsReport() {
        val app = RuntimeEnvironment.getApplication()
        // A debug build (release builds switch Crashlytics collection off), installed from the Play
        // store, with Firebase set up as its init provider does on a device (no key: nothing is sent).
        app.applicationInfo.flags = app.applicationInfo.flags or ApplicationInfo.FLAG_DEBUGGABLE
        shadowOf(app.packageManager).setInstallSourceInfo(app.packageName, "com.android.vending", "com.android.vending")
        FirebaseApp.initializeApp(app, FirebaseOptions.Builder().setApplicationId("1:0:android:0").build())

        // The start's own background errors are reported first (the keys are global, as Crashlytics' are):
        // wait until no report has come for a second.
        val reports = File(app.filesDir, "crashlytics-reports")
        var count = -1
        var quietSince = System.currentTimeMillis()
        AppStart.idleUntil(10_000) {
            val now = reports.listFiles()?.size ?: 0
            if (now != count) { count = now; quietSince = System.currentTimeMillis() }
            System.currentTimeMillis() - quietSince > 1_000
        }

        // A coroutine under the app's diagnostics handler, as its modules' scopes are, fails.
        CoroutineScope(SupervisorJob() + Dispatchers.IO + Diagnostics.forOwner(EventSource.PLATFORM, "OrderSync"))
            .launch { throw IllegalStateException("sync failed") }

        fun report() = reports.listFiles()?.map { it.readText() }?.firstOrNull { "sync failed" in it }
        assertTrue(AppStart.idleUntil(10_000) { report() != null })
        val text = report()!!
        // The handler's tags and team, set as keys just before the exception is recorded.
        assertTrue(text, "key log: tags: OrderSync,Uncaught exception" in text)
        assertTrue(text, "key log: team: platform" in text)
        // The session keys that the crash reporting module attaches in a debug build.
        assertTrue(text, "key Session info: installerSource: com.android.vending" in text)
        assertTrue(text, "java.lang.IllegalStateException: sync failed" in text)
    }
}

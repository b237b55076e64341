package app.lifecycle

import com.miroro.android.seller.AppStart
import java.util.concurrent.CountDownLatch
import logger.Logger
import logging.LogDispatcher
import logging.LogSink
import logging.Logger3
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment

/**
 * The push registration's start job: MainApplication's onCreate registers the workflows that
 * BridgeRegistry lists; once the launcher activity is created the app notifies AppStartup, which
 * reaches ExecuteRefreshMonitor, whose ExecuteStatusRefresher refreshes the registration and then
 * logs the login status it read ("onExecute() status=...") under the monitor's tag.
 */
@RunWith(org.robolectric.RobolectricTestRunner::class)
class PushRefreshOnStartTest {
    @Test
    fun appStartupRunsThePushRegistrationRefresher() {
        val app = RuntimeEnvironment.getApplication()
        // The app's own log dispatcher (installed by its logger start task) also writes debug
        // lines to this sink from now on.
        val dispatcher = Logger3.sink as LogDispatcher
        val refresherRan = CountDownLatch(1)
        val lines = mutableListOf<String>()
        val recorder = LogSink { _, tag, message, _ ->
            if (tag == "ExecuteRefreshMonitor") {
                synchronized(lines) { lines += message }
                if (message.startsWith("onExecute() status=")) refresherRan.countDown()
            }
        }
        val appSinks = dispatcher.sinksByLevel[Logger.LogLevel.DEBUG] ?: emptyArray()
        dispatcher.addSinks(Logger.LogLevel.DEBUG, *appSinks, recorder)

        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        AppStart.startActivity(launch)
        // The startup event and the refresher run off the main thread; their results post back to it.
        AppStart.idleUntil(30_000) { refresherRan.count == 0L }
        assertTrue("ExecuteRefreshMonitor logged: $lines", refresherRan.count == 0L)
    }
}

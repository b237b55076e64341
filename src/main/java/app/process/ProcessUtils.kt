/*
 * Decides whether the calling code runs in the app's main process by comparing the current process
 * name with the application's declared process name. On Android P and later, the name comes
 * straight from Application. On earlier versions it first tries ActivityThread.currentProcessName
 * through reflection. If that gives no name, it scans ActivityManager's running processes for the
 * current pid.
 */
package app.process

import android.app.ActivityManager
import android.content.Context
import android.os.Build
import android.os.Process
import android.util.Log
import androidx.work.Configuration
import android.app.Application
import androidx.work.Logger
import androidx.work.WorkManager
import java.lang.reflect.Method

object ProcessUtils {

    private val TAG = Logger.tagWithPrefix("ProcessUtils")

    fun isMainProcess(context: Context, config: Configuration): Boolean {
        val processName: String? = when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.P -> {
                Application.getProcessName()
            }
            else -> {
                var processName: String? = null

                try {
                    val activityThread = Class.forName(
                        "android.app.ActivityThread", false,
                        WorkManager::class.java.classLoader
                    )

                    val getProcessName: Method =
                        activityThread.getDeclaredMethod("currentProcessName")

                    // Turns off Java access checks so the invoke below works whatever the method's
                    // declared visibility.
                    getProcessName.isAccessible = true

                    // The method is static, so the receiver is null; a result that is not a String
                    // leaves processName null.
                    val returnValue: Any? = getProcessName.invoke(null)

                    if (returnValue is String) {
                        processName = returnValue

                    }
                } catch (throwable: Throwable) {
                    // Reflection failure is expected on some builds; it is only logged at DEBUG
                    // level or lower (WorkManager's logger checks the level) and then the fallback runs.
                    Logger.get().debug(
                        TAG,
                        "Unable to check ActivityThread for processName",
                        throwable
                    )
                }

                // Fall back to the running process list when reflection gave no name
                if (processName == null) {
                    val myPid = Process.myPid()

                    val activityManager =
                        context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager

                    val runningAppProcesses: List<ActivityManager.RunningAppProcessInfo>? =
                        activityManager.runningAppProcesses

                    if (runningAppProcesses != null) {
                        // Picks the entry whose pid matches this process; if nothing matches, the
                        // name stays null.
                        val myProcess = runningAppProcesses.find { it.pid == myPid }

                        if (myProcess != null) {
                            processName = myProcess.processName
                        }
                    }
                }

                processName
            }
        }

        val shortProcessName: String? = context.applicationInfo.processName

        // When no lookup finds a name, the result is true only if applicationInfo.processName is
        // also null. A secondary process such as "com.app:sync" differs from "com.app" and yields
        // false.
        val isMainProcess = (processName == shortProcessName)

        return isMainProcess
    }
}

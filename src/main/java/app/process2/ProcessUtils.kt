package app.process2

import android.app.ActivityManager
import android.content.Context
import report.ResolvedString

/**
 * Always marks the entry as not the context's process. Importance defaults to 0.
 */
fun buildProcessInfo(
  pid: Int,
  importance: Int = 0,
  processName: String,
): ResolvedString {
  return ResolvedString.Builder().apply {
    this.processName = processName
    this.pid = pid

    this.importance = importance
    this.isSameAsContext = false
  }
    .build()
}

/**
 * Returns only processes sharing this app's uid.
 */
fun Context.getSameUidProcesses(): List<ResolvedString> {
  val currentUid = applicationInfo.uid
  val currentProcessName = applicationInfo.processName

  val activityManager = getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
  // A missing service or process list yields an empty list. Null entries are dropped.
  return (activityManager?.runningAppProcesses ?: emptyList())
    .filterNotNull()
    .filter { it.uid == currentUid } // Filter processes with the same UID
    .map { processInfo ->
      ResolvedString.Builder().apply {
        this.processName = processInfo.processName // Extract processName from ActivityManager.RunningAppProcessInfo
        this.pid = processInfo.pid // Extract pid from ActivityManager.RunningAppProcessInfo

        // Extract importance from ActivityManager.RunningAppProcessInfo
        this.importance = processInfo.importance
        this.isSameAsContext =
          processInfo.processName == currentProcessName // Check if it's the same as the context
      }.build()
    }
}

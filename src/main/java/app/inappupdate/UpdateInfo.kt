/*
 * Lets coroutine code await the AppUpdateManager's update-info request. It handles the task like
 * awaitTask, resuming at once if the task has completed and otherwise listening, but is written
 * inline for AppUpdateInfo.
 */
package app.inappupdate

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Suspends until the task from getAppUpdateInfo() finishes, then returns its result or throws its exception.
 */
suspend fun com.google.android.play.core.appupdate.AppUpdateManager.awaitUpdateInfo(): com.google.android.play.core.appupdate.AppUpdateInfo {
    val task = appUpdateInfo
    // Cancelling the coroutine does not stop the request, because the cancellation handler does
    // nothing.
    return suspendCancellableCoroutine<com.google.android.play.core.appupdate.AppUpdateInfo> { continuation ->
        continuation.invokeOnCancellation { EmptyUnitLambda.invoke() }
        if (task.isComplete()) {
            if (task.isSuccessful) {
                continuation.resume(task.result)
            } else {
                continuation.resumeWithException(task.exception!!)
            }
        } else {
            // Listeners are attached only while the task is pending, and they resume the coroutine
            // from the main thread.
            task.addOnSuccessListener { continuation.resume(it) }
            task.addOnFailureListener { continuation.resumeWithException(it) }
        }
    }
}

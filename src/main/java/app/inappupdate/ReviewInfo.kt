/*
 * Bridges Play Services Tasks into coroutines. awaitTask suspends until a Task completes and then
 * returns its result or throws its exception. awaitReviewInfo applies awaitTask to the review-flow
 * request.
 */
package app.inappupdate

import com.google.android.play.core.review.ReviewInfo
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine
import com.google.android.gms.tasks.Task

suspend fun com.google.android.play.core.review.ReviewManager.awaitReviewInfo(): ReviewInfo {
    val task = requestReviewFlow()
    return task.awaitTask()
}

suspend fun <T> Task<T>.awaitTask(): T {
    val task = this
    return suspendCancellableCoroutine<T> { continuation ->
        continuation.invokeOnCancellation { EmptyUnitCallback.invoke() }
        // A task that has already finished resumes the coroutine at once, without attaching
        // listeners.
        if (isComplete()) {
            if (isSuccessful) {
                continuation.resume(result)
            } else {
                continuation.resumeWithException(exception!!)
            }
        } else {
            // Without an executor argument, these listeners run on the main thread.
            task.addOnSuccessListener { continuation.resume(it) }
            task.addOnFailureListener { continuation.resumeWithException(it) }
        }
    }
}

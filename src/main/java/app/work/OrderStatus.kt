package app.work

import androidx.work.impl.utils.futures.SettableFuture
import com.google.common.util.concurrent.ListenableFuture
import kotlinx.coroutines.Job

/**
 * A future that follows a job: when the job ends, [FilterTrackingLambda] (kind 0) cancels
 * [future] on cancellation, fails it with the job's error, or checks that it was completed.
 */
class OrderStatus(
    job: Job,
    val future: SettableFuture<Any?> = SettableFuture.create(),
) : ListenableFuture<Any?> by future {
    init {
        @Suppress("UNCHECKED_CAST")
        job.invokeOnCompletion(FilterTrackingLambda(this, 0) as (Throwable?) -> Unit)
    }
}

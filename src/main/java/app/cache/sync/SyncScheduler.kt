package app.cache.sync

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** Starts a cache's sync [delayMillis] after it is asked for (delayedSyncCoroutine). */
class SyncScheduler(val delayMillis: Long) {
    companion object {
        /**
         * Launches the cache's sync loop ([JsonCache.runSync]) as the first job and, as the second, a
         * job that waits for the first to end and then clears both refs, so they hold only running jobs.
         */
        @JvmStatic
        fun launchJobs(cache: Ref.ObjectRef<JsonCache>, firstJob: Ref.ObjectRef<Job>, secondJob: Ref.ObjectRef<Job>) {
            val scope = CoroutineScope(Dispatchers.IO)
            val sync = scope.launch { JsonCache.runSync(cache.element) }
            firstJob.element = sync
            secondJob.element = scope.launch {
                sync.join()
                firstJob.element = null
                secondJob.element = null
            }
        }
    }
}

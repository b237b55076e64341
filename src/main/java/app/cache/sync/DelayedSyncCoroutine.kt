/*
 * Waits the scheduler's delayMillis, then hands the cache and both job holders to
 * SyncScheduler.launchJobs.
 */
package app.cache.sync

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay
import kotlinx.coroutines.Job

internal suspend fun `delayedSyncCoroutine`(
	`$this`: SyncScheduler,
	`$cache`: Ref.ObjectRef<JsonCache>,
	`$firstJob`: Ref.ObjectRef<Job>,
	`$secondJob`: Ref.ObjectRef<Job>,
) {
	delay(`$this`.`delayMillis`)
	SyncScheduler.`launchJobs`(
		`$cache`,
		`$firstJob`,
		`$secondJob`,
	)
}

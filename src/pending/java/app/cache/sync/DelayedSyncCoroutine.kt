package app.cache.sync

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay
import kotlinx.coroutines.t0_2

internal suspend fun `delayedSyncCoroutine`(
	`$this`: SyncScheduler,
	`$cache`: Ref.ObjectRef<JsonCache>,
	`$firstJob`: Ref.ObjectRef<t0_2>,
	`$secondJob`: Ref.ObjectRef<t0_2>,
) {
	// The wait runs before any job is launched, so cancelling during the delay means no job
	// starts.
	delay(`$this`.`delayMillis`)
	SyncScheduler.`launchJobs`(
		`$cache`,
		`$firstJob`,
		`$secondJob`,
	)
}

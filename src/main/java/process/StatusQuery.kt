package process

import androidx.work.WorkInfo
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.StatusRunnable
import com.google.common.util.concurrent.ListenableFuture

/**
 * Reads the work items tagged by the Obvetro event sender when run on a work executor; [future]
 * completes with their [WorkInfo]s.
 */
class StatusQuery(workManager: WorkManagerImpl) : Runnable {
    private val query: StatusRunnable<List<WorkInfo>> = StatusRunnable.forTag(workManager, WORK_TAG)

    val future: ListenableFuture<List<WorkInfo>>
        get() = query.future

    override fun run() {
        query.run()
    }

    private companion object {
        // The tag that ObvetroEventSender puts on every send request it enqueues.
        const val WORK_TAG = "ObvetroEventSender\$workTag"
    }
}

package workflow

import android.app.Application
import app.events3.WorkflowApi.WorkflowStatus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import logging.Logger3

/**
 * The [WorkflowStateProvider] of [WorkflowModule]: keeps the startup workflow's status and one
 * [StartupMonitor], made on first use, that runs in [scope].
 */
class RewardModel(private val scope: CoroutineScope) : WorkflowStateProvider, StartupComponents {

    override val context get() = scope.coroutineContext

    private val status = MutableStateFlow(WorkflowStatus.INCOMPLETE)

    private val monitor: StartupMonitor by lazy(MonitorFactory(this))

    override fun workflowStatus(): StateFlow<WorkflowStatus> = status.asStateFlow()

    override fun statusMonitor(): StartupMonitor = monitor

    override val activityLifecycleCallbacks: Application.ActivityLifecycleCallbacks
        get() = monitor

    override suspend fun warmUp() {
        Logger3.log(LogTags.tag("WorkflowStateProvider"), "warmUp(): startup workflow complete")
        status.value = WorkflowStatus.COMPLETE
    }
}

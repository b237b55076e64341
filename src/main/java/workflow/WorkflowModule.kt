/*
 * Registers the workflow services in the service registry during initialization and starts the
 * status monitor on attach. A single WorkflowApiImpl backs both WorkflowApi and WorkflowHost, so
 * both registrations resolve to the same object. attach relies on initialize having already
 * registered WorkflowStateProvider.
 */
package workflow

import android.content.Context
import androidx.lifecycle.lifecycleScope
import bridge.BridgeRegistry
import kotlinx.coroutines.launch
import logging.Logger3
import app.module3.ApiRegistry
import app.module3.LifecycleModule
import app.module3.ServiceRegistry
import app.perf.PerfConfig
import app.perf.PerfConfigImpl
import app.events3.WorkflowApi

class WorkflowModule(private val workflowProvider: BridgeRegistry) : LifecycleModule() {

    override val TAG: String = "WorkflowModule"

    override fun initialize(context: Context, registry: ServiceRegistry) {
        super.initialize(context, registry)
        val workflowApi = WorkflowApiImpl(lifecycleScope)
        registry.register(WorkflowApi::class.java) { workflowApi }
        registry.register(WorkflowHost::class.java) { workflowApi }
        registry.register(WorkflowStateProvider::class.java) { RewardModel(lifecycleScope) }
        registry.register(PerfConfig::class.java) { PerfConfigImpl() }

        // Auto-register all available workflows.
        workflowProvider.workflows().forEach { workflow ->
            Logger3.log(
                LogTags.tag("WorkflowApiImpl"),
                "registerWorkflow(): ${workflow::class.java.simpleName} @ '${workflow.title}'"
            )

            // addWorkflow is called from a coroutine on the API's own scope, so workflows may
            // still be pending when initialize returns.
            workflowApi.scope.launch {
                workflowApi.addWorkflow(workflow)
            }
        }
    }

    override fun attach(context: Context) {
        super.attach(context)

        // Find our StatusMonitor and start it.
        ApiRegistry.requireApi(WorkflowStateProvider::class.java)
            .statusMonitor()
            .start()
    }
}

package workflow

import app.events3.DialogListener
import logging.Logger3

/** Adds [helper], wrapped as a workflow, to the runner of [workflowHost]. */
internal class AddWorkflowAction(private val workflowHost: WorkflowApiImpl, private val helper: DialogListener) {

    /**
     * Only queues the wrapped helper on the runner's jobs; nothing here starts it.
     */
    fun run() {
        val runner: WorkflowRunner = workflowHost.runner
        val wrapper = WorkflowWrapper(helper)
        Logger3.log(logTag("WorkflowRunner"), "addWorkflow(): " + helper.javaClass.simpleName)
        runner.jobs.add(wrapper)
    }
}

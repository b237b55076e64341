package workflow

import app.events3.DialogListener

/** Takes the workflows that the workflow runner matches app events against. */
interface WorkflowHost {
    /** Queues [workflow] on the runner; it handles the events that arrive from then on. */
    fun addWorkflow(workflow: DialogListener)
}

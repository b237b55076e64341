package app.workflow;

import app.events3.AppEvent;
import app.events3.DialogListener;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.Dispatchers;

import workflow.WorkflowLauncher;

/**
 * Base for Quimby workflows: onAction() launches a coroutine that runs
 * [runWorkflow], and onCancel() cancels it.
 */
public abstract class QuimbyWorkflowBase implements DialogListener {

    /**
     * The coroutine currently executing this workflow, or null if not yet
     * launched.
     */
    public Job job;

    /**
     * Returns COROUTINE_SUSPENDED when it suspends, otherwise the finished result.
     */
    public abstract Object runWorkflow(Continuation<? super Unit> continuation);

    @Override
    public final Unit onAction(CoroutineScope coroutineScope, AppEvent event) {
        // Each call replaces job; an earlier coroutine is not cancelled and can no longer be
        // cancelled through onCancel().
        this.job = WorkflowLauncher.launch(coroutineScope, this, Dispatchers.getIO(),
                new BootstrapLambda(this));
        return Unit.INSTANCE;
    }

    @Override
    public final Unit onCancel() {
        // Read once into a local so the null check and cancel use the same job.
        Job coroutineJob = job;
        // Cancelling before onAction() has run does nothing.
        if (coroutineJob != null) {
            coroutineJob.cancel(null);
        }
        return Unit.INSTANCE;
    }
}

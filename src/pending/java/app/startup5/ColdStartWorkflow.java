package app.startup5;

import app.events3.AppEvent;
import app.events3.DialogListener;

import kotlin.Unit;

import kotlinx.coroutines.J_2;
import kotlinx.coroutines.N0_2;
import kotlinx.coroutines.Y_2;
import kotlinx.coroutines.y0_2;

import logging.LogTagged;
import logging.Logger2;

import workflow.WorkflowLauncher;

/**
 * Workflow handler that launches the blocking cold-start work when the app starts up.
 */
public final class ColdStartWorkflow implements DialogListener, LogTagged {
    /**
     * The tag is used both for logging and as this handler's TAG.
     */
    public final Logger2 logger = new Logger2("SellerAppColdStartBlockingWorkflow");
    public N0_2 job;

    @Override
    public final boolean shouldHandle(AppEvent appEvent) {
        return appEvent instanceof AppEvent.AppStartup;
    }

    @Override
    public final Unit onAction(J_2 scope, AppEvent appEvent) {
        // The job is kept so onCancel can cancel the launched warm-up work.
        job = WorkflowLauncher.launch(scope, this, Y_2.c, new WarmUpTask(3, null));
        return Unit.INSTANCE;
    }

    @Override
    public final boolean isDismissible() {
        return false;
    }

    @Override
    public final Unit onCancel() {
        y0_2 job = this.job;
        if (job != null) {
            job.e(null);
        }
        return Unit.INSTANCE;
    }

    @Override
    public final String getTAG() {
        return this.logger.tag;
    }

    @Override
    public final String getTitle() {
        return AppEvent.AppStartup.instance.logger.tag;
    }
}

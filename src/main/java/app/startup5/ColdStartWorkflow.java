/*
 * Handles the app-startup event by launching WarmUpTask on the IO dispatcher and keeping its Job
 * so that a cancel can stop it. The event pipeline first asks shouldHandle, and only a matching
 * event leads to onAction. onCancel depends on onAction having run earlier, because job is null
 * until then. The workflow can't be dismissed, and its tag comes from its own logger.
 */
package app.startup5;

import app.events3.AppEvent;
import app.events3.DialogListener;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.Dispatchers;

import logging.LogTagged;
import logging.Logger2;

import workflow.WorkflowLauncher;

/**
 * Workflow handler that launches the blocking cold-start work when the app starts up.
 */
public final class ColdStartWorkflow implements DialogListener, LogTagged {
    public final Logger2 logger = new Logger2("SellerAppColdStartBlockingWorkflow");
    /**
     * Null until onAction runs; a later onAction replaces it with the newer launch.
     */
    public Job job;

    @Override
    public final boolean shouldHandle(AppEvent appEvent) {
        // Only the AppStartup event is handled; every other event is ignored.
        return appEvent instanceof AppEvent.AppStartup;
    }

    @Override
    public final Unit onAction(CoroutineScope scope, AppEvent appEvent) {
        // The work runs on the IO dispatcher inside the caller's scope, so cancelling that scope
        // also ends it.
        job = WorkflowLauncher.launch(scope, this, Dispatchers.getIO(), new WarmUpTask()::invoke);
        return Unit.INSTANCE;
    }

    @Override
    public final boolean isDismissible() {
        return false;
    }

    @Override
    public final Unit onCancel() {
        Job job = this.job;
        // A cancel that arrives before any launch finds no job and does nothing.
        if (job != null) {
            job.cancel(null);
        }
        return Unit.INSTANCE;
    }

    @Override
    public final String getTAG() {
        return this.logger.tag;
    }

    @Override
    public final String getTitle() {
        return AppEvent.AppStartup.INSTANCE.getTAG();
    }
}

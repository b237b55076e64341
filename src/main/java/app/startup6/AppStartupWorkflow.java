package app.startup6;

import app.events3.AppEvent;
import app.events3.DialogListener;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

import logging.LogTagged;
import logging.Logger2;

import workflow.WorkflowLauncher;

/**
 * Once the app has started (its first activity is created), tells the workflows that the app
 * starts up: the startup workflows, among them the cold-start one that the splash waits for,
 * listen for that event.
 */
public final class AppStartupWorkflow implements DialogListener, LogTagged {

    public final Logger2 logger = new Logger2("AppStartupWorkflow");

    @Override
    public boolean shouldHandle(AppEvent appEvent) {
        return appEvent instanceof AppEvent.AppStarted;
    }

    @Override
    public Unit onAction(CoroutineScope scope, AppEvent appEvent) {
        WorkflowLauncher.launch(scope, this, Dispatchers.getIO(), new AnalyticsSuspendLambda());
        return Unit.INSTANCE;
    }

    @Override
    public boolean isDismissible() {
        // Runs once: the app starts up once a process.
        return false;
    }

    @Override
    public Unit onCancel() {
        return Unit.INSTANCE;
    }

    @Override
    public String getTAG() {
        return logger.tag;
    }

    @Override
    public String getTitle() {
        return AppEvent.AppStarted.INSTANCE.getTAG();
    }
}

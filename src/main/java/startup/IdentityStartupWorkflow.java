package startup;

import app.events3.AppEvent;
import app.events3.DialogListener;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

import logging.LogTagged;
import logging.Logger2;

import workflow.WorkflowLauncher;

/**
 * At app startup asks the identity collector to collect the identity once ([StartupAction]).
 */
public final class IdentityStartupWorkflow implements DialogListener, LogTagged {

    public final Logger2 logger = new Logger2("IdentityStartupWorkflow");

    @Override
    public boolean shouldHandle(AppEvent appEvent) {
        return appEvent instanceof AppEvent.AppStartup;
    }

    @Override
    public Unit onAction(CoroutineScope scope, AppEvent appEvent) {
        WorkflowLauncher.launch(scope, this, Dispatchers.getIO(), new StartupAction()::invoke);
        return Unit.INSTANCE;
    }

    @Override
    public boolean isDismissible() {
        return true;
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
        return AppEvent.AppStartup.INSTANCE.getTAG();
    }
}

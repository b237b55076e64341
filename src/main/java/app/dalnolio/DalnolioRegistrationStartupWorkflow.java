/*
 * Launches the fallback account sync on the IO dispatcher when the app startup event is handled.
 * shouldHandle accepts only AppStartup events.
 */
package app.dalnolio;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

import app.events3.AppEvent;
import app.events3.DialogListener;

import logging.LogTagged;
import logging.Logger2;

import workflow.WorkflowLauncher;

/**
 * Dalnolio workflow that runs on the app startup event.
 */
public final class DalnolioRegistrationStartupWorkflow implements DialogListener, LogTagged {

    public final Logger2 logTag = new Logger2("DalnolioRegistrationStartupWorkflow");

    @Override
    public boolean isDismissible() {
        return true;
    }

    @Override
    public String getTitle() { return AppEvent.AppStartup.INSTANCE.getTAG(); }

    @Override
    public boolean shouldHandle(AppEvent event) {
        return event instanceof AppEvent.AppStartup;
    }

    @Override
    public Unit onAction(CoroutineScope owner, AppEvent event) {
        // The event is not checked here, so calling onAction directly with any event still
        // launches the fallback sync. The action takes no event data.
        WorkflowLauncher.launch(owner, this, Dispatchers.getIO(), new AccountSyncFallbackAction());
        return Unit.INSTANCE;
    }

    @Override
    public String getTAG() { return logTag.tag; }

    @Override
    public Unit onCancel() { return Unit.INSTANCE; }
}

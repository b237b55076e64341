/*
 * Reacts to auth status change events by launching an account sync on the IO dispatcher within the
 * caller's coroutine scope. shouldHandle accepts only AuthStatusChanged events. onAction checks
 * the type again before launching, so any other event passed straight to onAction does nothing.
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
 * Dalnolio workflow that reacts to auth status change events.
 */
public final class DalnolioLoginWorkflow implements DialogListener, LogTagged {

    public final Logger2 logTag = new Logger2("DalnolioLoginRegistrationWorkflow");

    @Override
    public boolean isDismissible() {
        return true;
    }

    @Override
    public String getTitle() { return "EventAuthStatusChanged"; }

    @Override
    public boolean shouldHandle(AppEvent event) {
        return event instanceof AppEvent.AuthStatusChanged;
    }

    @Override
    public Unit onAction(CoroutineScope owner, AppEvent event) {
        if (event instanceof AppEvent.AuthStatusChanged) {
            // The triggering event is passed into the sync action, and this listener is handed to
            // the launcher along with the owner scope.
            WorkflowLauncher.launch(owner, this, Dispatchers.getIO(), new AccountSyncAction(event));
        }
        return Unit.INSTANCE;
    }

    @Override
    public String getTAG() { return logTag.tag; }

    /**
     * Cancelling does no cleanup here, and nothing in this method stops a sync that is already
     * launched.
     */
    @Override
    public Unit onCancel() { return Unit.INSTANCE; }
}

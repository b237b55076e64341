/*
 * Reacts to auth status change events: shouldHandle accepts any AuthStatusChanged event, and
 * onAction launches ServiceCallLambda on the IO dispatcher through WorkflowLauncher only when the
 * new status is LoggedOut. Other statuses, and any other event that reaches onAction, do nothing
 * and return Unit.
 */
package app.seller.access3;

import app.auth3.LoginState;
import app.events3.AppEvent;
import app.events3.DialogListener;
import logging.LogTagged;
import logging.Logger2;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

import workflow.WorkflowLauncher;

public final class CalviTraStatusWorkflow implements DialogListener, LogTagged {
    /**
     * getTAG returns this logger's tag, which comes from the name given here and not from the
     * class name.
     */
    public final Logger2 logger = new Logger2("SellerAccessAuthStatusChangedWorkflow");

    public CalviTraStatusWorkflow() {
    }

    @Override
    public boolean isDismissible() {
        return true;
    }

    @Override
    public String getTitle() {
        return "EventAuthStatusChanged";
    }

    @Override
    public Unit onAction(CoroutineScope scope, AppEvent event) {
        if (event instanceof AppEvent.AuthStatusChanged && ((AppEvent.AuthStatusChanged) event).getAuthStatus() instanceof LoginState.LoggedOut) {
            WorkflowLauncher.launch(scope, this, Dispatchers.getIO(), (launchScope, state, continuation) -> ServiceCallLambdaKt.ServiceCallLambda(launchScope, state, continuation));
        }
        return Unit.INSTANCE;
    }

    @Override
    public String getTAG() {
        return this.logger.tag;
    }

    /**
     * Cancelling needs no cleanup, because the class keeps nothing from the work it launched.
     */
    @Override
    public Unit onCancel() {
        return Unit.INSTANCE;
    }

    @Override
    public boolean shouldHandle(AppEvent event) {
        return event instanceof AppEvent.AuthStatusChanged;
    }
}

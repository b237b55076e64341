/*
 * Listens for auth status change events and, for each one, launches
 * SellerPushNotificationAuthChangedWorkflow on the IO dispatcher inside the scope the caller
 * supplies, passing it the event and this listener. shouldHandle and onAction both check the event
 * type, so any other event is ignored.
 */
package seller.pushnotification;

import app.events3.AppEvent;
import app.events3.DialogListener;

import logging.LogTagged;
import logging.Logger2;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

import workflow.WorkflowLauncher;

public final class AuthChangedPushWorkflow implements DialogListener, LogTagged {

    public final Logger2 tag = new Logger2("SellerPushNotificationRegistrationAuthChangedWorkflow");

    @Override
    public String getTAG() {
        return tag.tag;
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
    public Unit onAction(CoroutineScope rawStyledString, AppEvent appEvent) {
        // Repeats the shouldHandle check, so an event of another type returns without launching
        // anything.
        if (!(appEvent instanceof AppEvent.AuthStatusChanged)) {
            return Unit.INSTANCE;
        }
        WorkflowLauncher.launch(rawStyledString, this,
                Dispatchers.getIO(),
                new SellerPushNotificationAuthChangedWorkflow(appEvent, this));
        return Unit.INSTANCE;
    }

    @Override
    public Unit onCancel() {
        return Unit.INSTANCE;
    }

    @Override
    public boolean shouldHandle(AppEvent appEvent) {
        return appEvent instanceof AppEvent.AuthStatusChanged;
    }
}

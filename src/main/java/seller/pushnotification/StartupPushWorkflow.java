/*
 * Reacts to the app startup event by launching SellerPushNotificationStartupWorkflow on the IO
 * dispatcher inside the caller's scope; its title is that event's own tag.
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

public final class StartupPushWorkflow implements DialogListener, LogTagged {

    public final Logger2 tag = new Logger2("SellerPushNotificationRegistrationStartupWorkflow");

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
        return AppEvent.AppStartup.INSTANCE.getTAG();
    }

    @Override
    public Unit onAction(CoroutineScope rawStyledString, AppEvent appEvent) {
        // No type check is made here, so filtering depends entirely on shouldHandle being
        // consulted first.
        WorkflowLauncher.launch(rawStyledString, this,
                Dispatchers.getIO(),
                (scope, continuation) -> new SellerPushNotificationStartupWorkflow(this).invoke(continuation));
        return Unit.INSTANCE;
    }

    @Override
    public Unit onCancel() {
        return Unit.INSTANCE;
    }

    @Override
    public boolean shouldHandle(AppEvent appEvent) {
        return appEvent instanceof AppEvent.AppStartup;
    }
}

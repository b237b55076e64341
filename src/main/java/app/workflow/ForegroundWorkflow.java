/*
 * Reacts only to AppForeground events and runs the AuthStateEvent sync with false as the second
 * argument, where the auth and preview workflows pass true.
 */
package app.workflow;

import app.events3.AppEvent;

import app.config.api.AuthStateEvent;

import app.module3.ApiRegistry;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import logging.LogTagged;
import logging.Logger2;

/**
 * Runs the auth state dispatch when the app comes to the foreground.
 */
public final class ForegroundWorkflow extends QuimbyWorkflowBase implements LogTagged {

    public final Logger2 tag = new Logger2("ForegroundQuimbyWorkflow");

    @Override
    public final boolean shouldHandle(AppEvent appEvent) {
        return appEvent instanceof AppEvent.AppForeground;
    }

    @Override
    public final String getTitle() {
        // The title is the event's own tag rather than a fixed string.
        return AppEvent.AppForeground.INSTANCE.getTAG();
    }

    @Override
    public final boolean isDismissible() {
        return true;
    }

    @Override
    public final Object runWorkflow(Continuation<? super Unit> continuation) {
        Object dispatch = ApiRegistry.getPlatformApi(AuthStateEvent.class)
                .sync(null, false, (Continuation) continuation);
        // A suspended call returns the COROUTINE_SUSPENDED marker unchanged; a completed one
        // yields Unit and discards whatever sync returned.
        return dispatch == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? dispatch : Unit.INSTANCE;
    }

    @Override
    public final String getTAG() {
        return this.tag.name;
    }
}

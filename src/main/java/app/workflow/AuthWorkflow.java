/*
 * Handles only AuthStatusChanged events; when run, it calls sync on the AuthStateEvent platform
 * API with true as the second argument. QuimbyWorkflowBase launches and cancels the coroutine.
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
 * Runs the auth state dispatch when the auth status changes.
 */
public final class AuthWorkflow extends QuimbyWorkflowBase implements LogTagged {

    public final Logger2 tag = new Logger2("AuthQuimbyWorkflow");

    @Override
    public final boolean shouldHandle(AppEvent appEvent) {
        return appEvent instanceof AppEvent.AuthStatusChanged;
    }

    @Override
    public final String getTitle() {
        return "EventAuthStatusChanged";
    }

    @Override
    public final boolean isDismissible() {
        return true;
    }

    @Override
    public final Object runWorkflow(Continuation<? super Unit> continuation) {
        // The continuation is passed on so that sync can suspend this coroutine.
        Object dispatch = ApiRegistry.getPlatformApi(AuthStateEvent.class)
                .sync(null, true, (Continuation) continuation);
        // If sync suspended, the marker is returned so the caller waits; otherwise sync's result
        // is dropped and Unit is returned.
        return dispatch == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? dispatch : Unit.INSTANCE;
    }

    @Override
    public final String getTAG() {
        return this.tag.name;
    }
}

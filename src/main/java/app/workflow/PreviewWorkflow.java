/*
 * Reacts only to PreviewDataChanged events and runs the same AuthStateEvent sync call as
 * AuthWorkflow, with true as the second argument. QuimbyWorkflowBase launches and cancels the
 * coroutine.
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
 * Runs the auth state dispatch when the preview data changes.
 */
public final class PreviewWorkflow extends QuimbyWorkflowBase implements LogTagged {

    public final Logger2 tag = new Logger2("PreviewQuimbyWorkflow");

    @Override
    public final boolean shouldHandle(AppEvent appEvent) {
        return appEvent instanceof AppEvent.PreviewDataChanged;
    }

    @Override
    public final String getTitle() {
        return AppEvent.PreviewDataChanged.INSTANCE.getTAG();
    }

    @Override
    public final boolean isDismissible() {
        // Always true, as for the auth and foreground workflows.
        return true;
    }

    @Override
    public final Object runWorkflow(Continuation<? super Unit> continuation) {
        Object dispatch = ApiRegistry.getPlatformApi(AuthStateEvent.class)
                .sync(null, true, (Continuation) continuation);
        // Returns the suspension marker when sync suspends, so the coroutine resumes later;
        // otherwise it returns Unit and drops sync's result.
        return dispatch == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? dispatch : Unit.INSTANCE;
    }

    @Override
    public final String getTAG() {
        return this.tag.name;
    }
}

/*
 * Bridges a RemoteConfigClient boolean callback into a suspended coroutine by resuming its
 * continuation with the reported value.
 */
package app.config7;

import kotlin.Result;

public final class BooleanResumeCallback implements RemoteConfigClient.Callback {
    public final kotlinx.coroutines.CancellableContinuation<Boolean> continuation;

    public BooleanResumeCallback(kotlinx.coroutines.CancellableContinuation continuation) {
        this.continuation = continuation;
    }

    @Override
    public final void onResult(boolean value) {
        kotlinx.coroutines.CancellableContinuation<Boolean> continuation = this.continuation;
        // Skips the resume when the continuation has already completed, as after an earlier result
        // or a cancellation; resuming twice after a result would throw.
        if (!continuation.isCompleted()) {
            continuation.resumeWith(Boolean.valueOf(value));
        }
    }
}

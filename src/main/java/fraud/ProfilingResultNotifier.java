/*
 * Bridges the profiling SDK's end callback to a coroutine: complete resumes the stored
 * continuation with the result.
 */
package fraud;

import com.tortazo.dalsalio.TMXEndNotifier;
import com.tortazo.dalsalio.TMXProfilingHandle;

import kotlin.coroutines.Continuation;

public final class ProfilingResultNotifier implements TMXEndNotifier {
    public final /* synthetic */ Continuation<TMXProfilingHandle.Result> $continuation;

    public /* synthetic */ ProfilingResultNotifier(Continuation<TMXProfilingHandle.Result> continuation) {
        this.$continuation = continuation;
    }

    @Override
    public final void complete(TMXProfilingHandle.Result result) {
        // A continuation may be resumed only once, so complete must run once per instance.
        this.$continuation.resumeWith(result);
    }
}

/*
 * Bridges an OkHttp asynchronous call to a suspended coroutine: OkHttp calls back on success or on
 * I/O failure, and the matching method resumes the stored continuation with the response or the
 * exception.
 */
package app.dalsalio.profiling;

import java.io.IOException;

import kotlin.ResultKt;

import kotlinx.coroutines.CancellableContinuation;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public final class ContinuationCallback implements Callback {
   public final CancellableContinuation<Response> continuation;

   public ContinuationCallback(CancellableContinuation continuation) {
      this.continuation = continuation;
   }

   @Override
   public final void onResponse(Call call, Response response) {
      this.continuation.resume(response, NoopErrorHandler.INSTANCE);
   }

   @Override
   public final void onFailure(Call call, IOException e) {
      CancellableContinuation<Response> continuation = this.continuation;
      // A cancelled continuation is not resumed, so the IOException is dropped.
      if (continuation.isCancelled()) {
         return;
      }

      // The awaiting coroutine sees this failure as the thrown IOException.
      continuation.resumeWith(ResultKt.createFailure(e));
   }
}

package app.dalsalio.profiling;

import httpcall.HttpCall;

import httpclient.HttpResponse;
import httpclient.ResponseCallback;

import java.io.IOException;

import kotlin.Result;
import kotlin.ResultKt;

import kotlinx.coroutines.CancellableContinuation;

/**
 * Bridges the callback-based HTTP client into a suspended coroutine continuation.
 */
public final class ContinuationCallback implements ResponseCallback {
   public final CancellableContinuation<HttpResponse> continuation;

   public ContinuationCallback(CancellableContinuation continuation) {
      this.continuation = continuation;
   }

   @Override
   public final void onResponse(HttpCall call, HttpResponse response) {
      // Resumes with the response and supplies a cancellation handler for the case where the
      // coroutine is already cancelled.
      this.continuation.v(response, NoopErrorHandler.INSTANCE);
   }

   @Override
   public final void onFailure(IOException e) {
      CancellableContinuation<HttpResponse> continuation = this.continuation;
      // A cancelled continuation must not be resumed again, so the failure is dropped.
      if (continuation.isCancelled()) {
         return;
      }

      continuation.resumeWith(Result.constructor_impl(ResultKt.createFailure(e)));
   }
}

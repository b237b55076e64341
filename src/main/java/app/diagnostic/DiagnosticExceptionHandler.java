/*
 * Receives uncaught coroutine failures from DiagnosticConfig's scope and logs them through Logger3
 * under the "DiagnosticConfig" tag instead of letting them propagate.
 */
package app.diagnostic;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;

import logging.Logger3;

public final class DiagnosticExceptionHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    @Override
    public final void handleException(CoroutineContext coroutineContext, Throwable throwable) {
        Logger3.error("DiagnosticConfig", "Caught exception in CoroutineExceptionHandler", throwable);
    }

    /**
     * Registered under CoroutineExceptionHandler.Key so that the coroutine context finds it as the
     * exception handler.
     */
    public DiagnosticExceptionHandler(CoroutineContext.Key key) {
        super(key);
    }
}

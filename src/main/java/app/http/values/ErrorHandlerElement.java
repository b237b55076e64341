/*
 * Coroutine context element that acts as a CoroutineExceptionHandler and drops every uncaught
 * exception. The key passed to the constructor decides which context slot it fills.
 */
package app.http.values;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;

public final class ErrorHandlerElement extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    // Uncaught coroutine exceptions are ignored.
    @Override
    public final void handleException(CoroutineContext context, Throwable exception) {
    }

    public ErrorHandlerElement(CoroutineContext.Key key) {
        super(key);
    }
}

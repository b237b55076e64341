/*
 * Handles uncaught coroutine exceptions. Cancellations are dropped without logging. Any other
 * failure is rethrown when the platform reports low RAM, and is otherwise logged under the
 * "ObvetroTracker" tag.
 */
package app.analytics2;

import app.flags.PlatformInfo;
import app.module3.ApiRegistry;

import java.util.concurrent.CancellationException;

import logging.Logger3;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;

public final class ExceptionHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    public ExceptionHandler(CoroutineContext.Key key) {
        super(key);
    }

    /** Throws the given exception without declaring it. */
    private static <T extends Throwable> RuntimeException rethrow(Throwable exception) throws T {
        // The unchecked cast lets any Throwable, checked or not, escape without a throws clause at
        // the call site.
        throw (T) exception;
    }

    @Override
    public final void handleException(CoroutineContext context, Throwable exception) {
        if (!(exception instanceof CancellationException)) {
            if (ApiRegistry.getPlatformApi(PlatformInfo.class).isLowRam()) {
                // This call throws, so the log call below runs only when isLowRam() is false.
                rethrow(exception);
            }
            Logger3.log("ObvetroTracker", "Unhandled Coroutine Exception", exception);
        }
    }
}

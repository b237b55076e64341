/*
 * Forwards coroutine exceptions to the thread's uncaught-exception pre-handler, only on Android
 * versions below API 28. The first call looks up Thread.getUncaughtExceptionPreHandler by
 * reflection and caches the outcome in _preHandler. Each call then invokes that getter and hands
 * the exception to the handler it returns. On API 28 and above, handleException does nothing.
 */
package app.dispatch;

import android.os.Build;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;

public final class PreHandlerExceptionHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    // Holds this instance until the pre-handler lookup has run, then the resolved Method (or null).
    private volatile Object _preHandler;

    public PreHandlerExceptionHandler() {
        super(CoroutineExceptionHandler.Key);
        this._preHandler = this;
    }

    @Override
    public void handleException(CoroutineContext coroutineContext, Throwable exception) {
        Method method;
        // From API 28 on, the whole body is skipped and the exception is not forwarded anywhere.
        if (Build.VERSION.SDK_INT < 28) {
            Object cached = this._preHandler;
            Method resolved = null;
            // The sentinel this means the lookup has not run yet. A stored null means it ran and
            // found nothing usable, so later calls skip reflection either way.
            if (cached == this) {
                try {
                    Method declaredMethod = Thread.class.getDeclaredMethod("getUncaughtExceptionPreHandler", new Class[0]);
                    // Only a public static method is kept, because it is invoked below with a null
                    // receiver.
                    if (Modifier.isPublic(declaredMethod.getModifiers()) && Modifier.isStatic(declaredMethod.getModifiers())) {
                        method = declaredMethod;
                    } else {
                        method = null;
                    }
                } catch (Throwable ignored) {
                    // Any lookup failure, such as the method not existing, is treated the same as
                    // not found.
                    method = null;
                }
                this._preHandler = method;
            } else {
                method = (Method) cached;
            }
            if (method != null) {
                resolved = method;
            }
            Object result;
            try {
                // A static call with no arguments that returns the current pre-handler.
                result = resolved != null ? method.invoke(null, new Object[0]) : null;
            } catch (IllegalAccessException | InvocationTargetException e) {
                // Reflection failures leave handleException as unchecked exceptions.
                throw new RuntimeException(e);
            }
            // A null result, or one that is not an UncaughtExceptionHandler, leaves the exception
            // unforwarded.
            Thread.UncaughtExceptionHandler uncaughtExceptionHandler = result instanceof Thread.UncaughtExceptionHandler ? (Thread.UncaughtExceptionHandler) result : null;
            if (uncaughtExceptionHandler != null) {
                uncaughtExceptionHandler.uncaughtException(Thread.currentThread(), exception);
            }
        }
    }
}

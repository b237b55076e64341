package util2;

import androidx.activity.OnBackPressedDispatcher;
import androidx.lifecycle.LifecycleOwner;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CompletedExceptionally;

public final class OnBackPressedHelper {

    static public void checkArgument(String message, boolean condition) {
        if (!condition) throw new IllegalArgumentException(message);
    }

    /**
     * Zero passes. A negative value throws without a message.
     */
    static public void checkNonNegative(int value) {
        if (value < 0) throw new IllegalArgumentException();
    }

    /**
     * Check that argument is not null.
     *
     * @param message The message to use if the argument is null.
     * @throws NullPointerException if the argument is null.
     */
    public static void checkNotNull(Object obj, String message) {
        if (obj == null) throw new NullPointerException(message);
    }


    /**
     * Wraps onBackPressed in a new callback with the given enabled flag and registers it, passing
     * owner when it is non-null. The callback is returned.
     */
    public static final BackPressedLambdaCallback addCallback(OnBackPressedDispatcher onBackPressedDispatcher,
                                      LifecycleOwner owner,
                                      boolean enabled,
                                      Function1 onBackPressed) {
        BackPressedLambdaCallback callback = new BackPressedLambdaCallback(enabled, onBackPressed);

        if (owner != null) {
            onBackPressedDispatcher.addCallback(owner, callback);
        } else {
            onBackPressedDispatcher.addCallback(callback);
        }
        return callback;
    }



    /**
     * An CompletedExceptionally instance becomes a failed Result built from its cause. Any other value, including
     * null, becomes a successful Result.
     */
    public static final Object toResult(Object obj) {
        if (obj instanceof CompletedExceptionally) {
            Result.Companion companion = Result.Companion;
            obj = ResultKt.createFailure(((CompletedExceptionally) obj).cause);
        }
        // A successful Result is the value itself.
        return obj;
    }
}

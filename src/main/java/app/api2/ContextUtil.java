package app.api2;

import android.content.Context;

import app.module3.ApiRegistry;

public final class ContextUtil {

    /** Wraps the context through the registered {@link ContextProvider}. */
    public static final Context wrapWithProvider(Context $this$wrapWithProvider) {
        // Requires a ContextProvider registered in ApiRegistry before this is called.
        return ApiRegistry.get(ContextProvider.class).wrapContext($this$wrapWithProvider);
    }
}

/*
 * Wraps the helper's appInstanceId in a new P6_2 on each call, reading the field when call runs
 * rather than when the callable is built.
 */
package app.measurement.bridge;

import com.google.android.gms.internal.measurement.P6_2;

import java.util.concurrent.Callable;

public final class AppInstanceIdCallable implements Callable {
    public final EventSource helper;

    public AppInstanceIdCallable(EventSource helper) {
        this.helper = helper;
    }

    @Override
    public final Object call() {
        return new P6_2(this.helper.appInstanceId);
    }
}

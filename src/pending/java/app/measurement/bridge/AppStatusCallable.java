/*
 * On each call, builds a PackageInfoCallable from the stored helper and key and returns it inside
 * a new Q6_2.
 */
package app.measurement.bridge;

import com.google.android.gms.internal.measurement.Q6_2;

import java.util.concurrent.Callable;

public final class AppStatusCallable implements Callable {

    public final EventSource helper;
    public final String key;

    public AppStatusCallable(EventSource helper, String key) {
        this.helper = helper;
        this.key = key;
    }

    @Override
    public final Object call() {
        return new Q6_2(new PackageInfoCallable(this.helper, this.key));
    }
}

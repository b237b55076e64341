/*
 * On each call, builds a z4_2 named "internal.remoteConfig" and puts into its map s a "getValue"
 * entry. That entry is a Y3_2 wrapping a ConfigValueFunction made from the stored helper and key.
 */
package app.measurement.bridge;

import com.google.android.gms.internal.measurement.Y3_2;
import com.google.android.gms.internal.measurement.j_2;
import com.google.android.gms.internal.measurement.z4_2;

import java.util.concurrent.Callable;

public final class RemoteConfigCallable implements Callable {

    public final EventSource helper;
    public final String key;

    public RemoteConfigCallable(EventSource helper, String key) {
        this.helper = helper;
        this.key = key;
    }

    @Override
    public final Object call() {
        EventSource helper = this.helper;
        String key = this.key;
        ConfigValueFunction remoteConfigF = new ConfigValueFunction(helper, key);
        j_2 remoteConfig =
                new z4_2("internal.remoteConfig");
        // The ConfigValueFunction built above is attached to the result only through this
        // "getValue" entry.
        remoteConfig.s.put(
                "getValue",
                new Y3_2(remoteConfigF));
        return remoteConfig;
    }
}

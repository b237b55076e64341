/*
 * Factory helpers that build preferences whose DataStore block is created from an AppScope and a
 * flag.
 */
package coroutine;

import datastore.AppScope;

public final class PreferenceKt {
    public static final IntPreference intPreference(AppScope scope, String key, boolean flag) {
        // Int preferences built here always default to 0, whatever the key.
        return new IntPreference(key, 0, new CallFlagSuspendLambda(scope, flag, null));
    }

    public static final StringPreference stringPreference(AppScope scope, String key, String value, boolean flag) {
        // The given value becomes the default used when the string is read.
        return new StringPreference(key, value, new SuspendDelegateLambda(scope, flag, null));
    }
}

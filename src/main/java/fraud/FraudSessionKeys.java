/*
 * Static preference keys under one AppScope: a string session id with a null default, and a long
 * timestamp with a default of 0.
 */
package fraud;

import coroutine.CallFlagSuspendLambda3;
import coroutine.LongPreference;
import coroutine.PreferenceKt;
import coroutine.StringPreference;

import datastore.AppScope;

public final class FraudSessionKeys extends AppScope {
    public static final StringPreference sessionIdKey;
    public static final LongPreference sessionTimestampKey;

    static {
        FraudSessionKeys scope = new FraudSessionKeys("glass.platform.fraud");
        sessionIdKey = PreferenceKt.stringPreference(scope, "tmx_session_id", null, true);
        // Unlike the id key, the timestamp key is built directly and reaches the scope only
        // through this flag object.
        CallFlagSuspendLambda3 flag = new CallFlagSuspendLambda3(scope, false, null);
        sessionTimestampKey = new LongPreference("tmx_session_id_timestamp", 0L, flag);
    }

    public FraudSessionKeys(String str) {
        super(str);
    }
}

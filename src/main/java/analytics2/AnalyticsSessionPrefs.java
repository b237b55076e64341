/*
 * Singleton preference scope named "glass.platform.analytics" that declares two session values: an
 * integer flag and a nullable string flag.
 */
package analytics2;

import datastore.AppScope;

import coroutine.IntPreference;

import coroutine.PreferenceKt;

import coroutine.StringPreference;

public final class AnalyticsSessionPrefs extends AppScope {

    /**
     * INSTANCE must come first: both preferences below are bound to it, and Java runs static
     * initializers in textual order.
     */
    public static final AnalyticsSessionPrefs INSTANCE = new AnalyticsSessionPrefs();
    public static final IntPreference ssNuFlag = PreferenceKt.intPreference(INSTANCE, "platform.analytics.ssNu", false);
    public static final StringPreference ssNuSessionFlag = PreferenceKt.stringPreference(INSTANCE, "platform.analytics.ssNuSession", null, false);

    public AnalyticsSessionPrefs() {
        super("glass.platform.analytics");
    }
}

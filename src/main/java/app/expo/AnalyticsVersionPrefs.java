/*
 * A named preference scope holding one static int preference for the last version; the field is
 * created once, when the class is initialised.
 */
package app.expo;

import coroutine.IntPreference;
import coroutine.PreferenceKt;
import datastore.AppScope;

public final class AnalyticsVersionPrefs extends AppScope {

    public static final IntPreference lastVersionFlag = PreferenceKt.intPreference(new AnalyticsVersionPrefs("com.miroro.glass.seller.integration.analytics"), "seller.integration.analytics.lastVersion", false);

    public AnalyticsVersionPrefs(String name) {
        super(name);
    }
}

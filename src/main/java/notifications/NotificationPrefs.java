/*
 * Preference scope named glass.platform.notifications that owns one shared integer preference,
 * requestCode.counter, created once when the class loads.
 */
package notifications;

import coroutine.IntPreference;
import coroutine.PreferenceKt;

import datastore.AppScope;

public final class NotificationPrefs extends AppScope {
    public static final IntPreference requestCodeCounter = PreferenceKt.intPreference(new NotificationPrefs("glass.platform.notifications"), "requestCode.counter", true);

    public NotificationPrefs(String str) {
        super(str);
    }
}

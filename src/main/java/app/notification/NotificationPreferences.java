/*
 * Reports whether preview notifications are enabled, using a boolean preference keyed
 * platform.expo.notificationEnabled that defaults to true. It also returns the ExpoData held in a
 * public field.
 */
package app.notification;

import scan.engine.ConfigProperty;

import android.content.Context;

import executors.ScheduledExecutorProvider;

import glass.platform.config.api.data.ExpoData;

import java.util.LinkedHashSet;

import kotlin.reflect.KProperty;

import kotlinx.coroutines.CoroutineScope;

import app.config.api.ExpoDataProvider;
import app.config.api.PreferenceDelegatesKt;
import app.config.api.RepositoryProviderKey;

public final class NotificationPreferences implements RepositoryProviderKey, ExpoDataProvider {
    /**
     * Property metadata passed to the preference delegate on every read. Index 0 describes
     * isPreviewNotificationEnabled.
     */
    public static final KProperty<Object>[] properties = new KProperty[]{ScheduledExecutorProvider.createProperty(NotificationPreferences.class, "isPreviewNotificationEnabled", "isPreviewNotificationEnabled()Z", 0)};
    public CoroutineScope job;
    /**
     * The constructor does not assign this field, so getExpoData returns null until something
     * outside the class sets it.
     */
    public ExpoData expoData;
    public final Context context;
    public final ConfigProperty notificationPreference;

    public NotificationPreferences(Context context, CoroutineScope scope) {
        this.context = context;
        // The preference object is built once per instance, and the stored value is read through
        // it on each call.
        this.notificationPreference = PreferenceDelegatesKt.booleanPreference("platform.expo.notificationEnabled", true);
        new LinkedHashSet();
        new LinkedHashSet();
    }

    @Override
    public final boolean isPreviewNotificationEnabled() {
        // getValue returns an Object, so the result is cast to Boolean and unboxed. A true default
        // means an unset preference reads as enabled.
        return ((Boolean) this.notificationPreference.getValue(this, properties[0])).booleanValue();
    }

    @Override
    public final ExpoData getExpoData() {
        return this.expoData;
    }
}

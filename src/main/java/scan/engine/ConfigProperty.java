/*
 * Wraps one untyped delegate object whose real type decides which methods work: a string map for
 * getString and keys, measurement components for onEvent, or a function for getValue, which calls
 * it with the platform API from the registry. The two static helpers read one map entry and either
 * parse it as an int or compare it with a given string. They fall back to a default or to false
 * when the property or the entry is missing.
 */
package scan.engine;

import app.config.api.ConfigApi;
import app.measurement.bridge.AppLogger;
import app.measurement.bridge.EventCallback;
import app.measurement.bridge.EventTask;
import app.measurement.bridge.MeasurementApp;
import app.measurement.bridge.MeasurementComponents;
import app.module3.ApiRegistry;
import app.module3.PlatformApi;

import android.os.Bundle;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Set;

import kotlin.jvm.functions.Function1;
import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;

public class ConfigProperty<T> implements EventCallback, ReadOnlyProperty<Object, T>
{
    public final Object delegate;
    
    public ConfigProperty(final Object delegate) {
        this.delegate = delegate;
    }
    
    public ConfigProperty() {
        this.delegate = new HashMap();
    }
    
    /**
     * Returns defaultValue when the property is null, the key is absent or the text is not a valid
     * int; for example "42" gives 42, while "4x" gives defaultValue.
     */
    public static int getIntOrDefault(final ConfigProperty configProperty, final String s, final int defaultValue) {
        int result = defaultValue;
        if (configProperty != null) {
            final String string = configProperty.getString(s);
            if (string != null) {
                try {
                    result = Integer.parseInt(string);
                    return result;
                }
                catch (NumberFormatException ex) {
                    result = defaultValue;
                }
            }
        }
        return result;
    }
    
    /**
     * Gives false for a null property or an absent key; otherwise it tests case-sensitive
     * equality, so "On" does not match "on".
     */
    public static boolean matchesValue(final ConfigProperty configProperty, final String s, final String s2) {
        if (configProperty != null) {
            final String value = configProperty.getString(s);
            return value != null && value.equals(s2);
        }
        return false;
    }
    
    @Override
    public void onEvent(final Bundle bundle, final String s) {
        // A null or empty app id means the event is dropped; an error is logged only if the
        // measurement app exists.
        final boolean empty = TextUtils.isEmpty(s);
        final MeasurementComponents measurementComponents = (MeasurementComponents)this.delegate;
        if (empty) {
            final MeasurementApp measurementApp = measurementComponents.measurementApp;
            if (measurementApp != null) {
                final AppLogger logger = measurementApp.logger;
                MeasurementApp.checkInitialized(logger);
                logger.errorLog.log("_err", "AppId not known when logging event");
            }
            return;
        }
        // Otherwise the event is posted to the scheduler as a task holding this callback, the app
        // id and the bundle, so it is handled in that task rather than here.
        measurementComponents.getScheduler().post(new EventTask(this, s, bundle));
    }
    
    /**
     * Requires the delegate to be a HashMap; the set returned is the map's live key view.
     */
    public Set keys() {
        return ((HashMap)this.delegate).keySet();
    }
    
    public String getString(final String s) {
        return (String) ((HashMap)this.delegate).get(s);
    }
    
    @Override
    public T getValue(final Object o, final KProperty kProperty) {
        final PlatformApi platformApi = ApiRegistry.getPlatformApi(ConfigApi.class);
        // Requires the delegate to be a Function1; the value is recomputed on every read by
        // calling it with the ConfigApi entry from the registry.
        return (T) ((Function1)this.delegate).invoke(platformApi);
    }
}

/*
 * Runnable that merges a caller's Bundle into the stored default event parameters, validates each
 * entry, caps the total count, saves the result and dispatches it to the measurement service. A
 * null Bundle instead replaces the stored defaults with an empty Bundle and sends nothing to the
 * service. Each key is checked first by value type, then by name, and null values delete keys.
 */
package app.measurement.bridge;

import android.os.Bundle;

import java.util.Iterator;
import java.util.TreeSet;

public final class DefaultParamsTask implements Runnable {
    public final Bundle params;
    public final EventHandler handler;

    public DefaultParamsTask(EventHandler eventHandler, Bundle bundle) {
        this.handler = eventHandler;
        this.params = bundle;
    }

    @Override
    public final void run() {
        EventHandler eventHandler = this.handler;
        MeasurementApp measurementApp = eventHandler.app;
        Bundle bundle = this.params;
        if (bundle != null) {
            ServiceSettings settings = measurementApp.settings;
            MeasurementApp.requireReady(settings);
            Bundle defaults = settings.defaultParams.get();
            Iterator it = bundle.keySet().iterator();
            EventLogger eventLogger;
            AppLogger appLogger;
            EventValidator eventValidator;
            // The logger and validator locals are reassigned before the exit check on every pass,
            // so they are definitely assigned for the code after the loop even when the Bundle has
            // no keys.
            while (true) {
                boolean hasNext = it.hasNext();
                eventLogger = eventHandler.logger;
                appLogger = measurementApp.logger;
                eventValidator = measurementApp.validator;
                if (!hasNext) {
                    break;
                }
                String key = (String) it.next();
                Object obj = bundle.get(key);
                // Only null, String, Long and Double values are accepted; any other type goes to
                // the invalid-type branch and is never stored.
                if (obj == null || (obj instanceof String) || (obj instanceof Long) || (obj instanceof Double)) {
                    if (EventValidator.isInvalidName(key)) {
                        MeasurementApp.requireInitialized(appLogger);
                        appLogger.debug.logWithValue(key, "Invalid default event parameter name. Name");
                    } else if (obj == null) {
                        defaults.remove(key);
                    } else {
                        MeasurementApp.requireReady(eventValidator);
                        // Values are checked under the "param" label with a limit of 100 and
                        // stored only if they pass; a failing value is dropped without a log here.
                        if (eventValidator.isValidParamValue("param", key, 100, obj)) {
                            eventValidator.putValue(defaults, key, obj);
                        }
                    }
                } else {
                    MeasurementApp.requireReady(eventValidator);
                    eventValidator.getClass();
                    // Error code 27 is reported only for types isReportableType accepts, while the
                    // debug log below runs for every rejected type.
                    if (EventValidator.isReportableType(obj)) {
                        EventValidator.reportError(eventLogger, null, 27, null, null, 0);
                    }
                    MeasurementApp.requireInitialized(appLogger);
                    appLogger.debug.logWithValues(key, obj, "Invalid default event parameter type. Name, value");
                }
            }
            MeasurementApp.requireReady(eventValidator);
            EventValidator configValidator = measurementApp.components.service.validator;
            MeasurementApp.requireReady(configValidator);
            // The cap is 100 entries, or 25 when the service validator is below version 201500000.
            int i = 100;
            if (!configValidator.isAtLeastVersion(201500000)) {
                i = 25;
            }
            if (defaults.size() > i) {
                int count = 0;
                // Keys are walked in alphabetical order from a sorted copy, so removing from
                // defaults does not disturb the iteration. Example: with a cap of 25 and 30 keys,
                // the five alphabetically last keys are removed.
                TreeSet treeSet = new TreeSet(defaults.keySet());
                Iterator keyIterator = treeSet.iterator();
                while (keyIterator.hasNext()) {
                    String key = (String) keyIterator.next();
                    count++;
                    if (count > i) {
                        defaults.remove(key);
                    }
                }
                MeasurementApp.requireReady(eventValidator);
                eventValidator.getClass();
                EventValidator.reportError(eventLogger, null, 26, null, null, 0);
                MeasurementApp.requireInitialized(appLogger);
                appLogger.debug.log("Too many default event parameters set. Discarding beyond event parameter limit");
            }
            // The capped Bundle is saved before dispatch, so the stored defaults are the same
            // Bundle the service request receives.
            ServiceSettings savedSettings = measurementApp.settings;
            MeasurementApp.requireReady(savedSettings);
            savedSettings.defaultParams.set(defaults);
            AppMeasurementService service = measurementApp.service();
            service.checkConnected();
            service.prepare();
            service.dispatch(new SetDefaultParamsRunnable(service, service.buildRequest(false), defaults));
            return;
        }
        ServiceSettings settings = measurementApp.settings;
        MeasurementApp.requireReady(settings);
        settings.defaultParams.set(new Bundle());
    }
}

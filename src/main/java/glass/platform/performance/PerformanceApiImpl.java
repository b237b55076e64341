/*
 * Sends performance diagnostics to the platform LogSink only while enabled. A coroutine launched
 * in the given lifecycle scope watches this instance's enabled state. Each event carries a
 * platform source, the message, the identifiers map and the error type's name as category, and it
 * is logged under the given label.
 */
package glass.platform.performance;

import androidx.lifecycle.LifecycleCoroutineScope;

import diagnostics2.DiagnosticMetaData;
import diagnostics2.LogSink;

import events.EventSource;

import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

import kotlinx.coroutines.BuildersKt;

import logging.LogTagged;
import logging.Logger2;

import app.module3.ApiRegistry;

import app.outcome.PageTracker;
import app.outcome.TelemetryErrorType;

public final class PerformanceApiImpl implements PageTracker, LogTagged {
    /**
     * Starts false, so trackEvent drops events until the watcher sets this flag.
     */
    public boolean enabled;
    public final Logger2 logger;
    public final Lazy lazyMapper;

    public PerformanceApiImpl(LifecycleCoroutineScope scope) {
        new Endpoints();
        this.logger = new Logger2("PerformanceApiImpl");
        // The watcher is launched in the lifecycle scope, so it stops when that scope is canceled.
        BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (coroutineScope, continuation) -> EnabledStateWatcherKt.watchEnabled(this, continuation));
        // Lazy, so the provider lambda runs on first access rather than during construction.
        this.lazyMapper = LazyKt.lazy(new EnabledStateProviderLambda(this));
    }

    @Override // logging.LogTagged
    public final String getTAG() {
        return this.logger.tag;
    }

    @Override // app.outcome.PageTracker
    public final void trackEvent(TelemetryErrorType telemetryErrorType, String label, String message, Map<String, String> map) {
        if (this.enabled) {
            // The category is the enum constant's name(); for example, a constant FOO is sent as
            // "FOO".
            ApiRegistry.getPlatformApi(LogSink.class).logEvent("performanceDiagnostic", new DiagnosticMetaData(EventSource.PLATFORM, message, MapsKt.mapOf(TuplesKt.to("identifiers", map), TuplesKt.to("category", telemetryErrorType.name()))), label);
        }
    }
}

package analytics2;

import analytics.InterceptorsFactory;

import app.registry.ProviderEntry;

import tracking.EventTracker;

import com.miroro.analytics.schema.ApplIDEnum;

import org.jetbrains.annotations.Nullable;

/**
 * All members are nullable; callers must handle any tracker or setting being absent.
 */
public interface AnalyticsProvider {
    @Nullable
    ProviderEntry<IndexedScreen> getPageTracker();

    @Nullable
    EventTracker getEventTracker();

    @Nullable
    ApplIDEnum getApplId();

    @Nullable
    InterceptorsFactory getSchema();
}

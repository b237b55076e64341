/*
 * Contract for a source of analytics parts: a page tracker, an event handler, an application id
 * and a factory for sync clients; each getter may return null.
 */
package analytics2;

import app.analytics2.SyncClient;

import java.util.List;

import kotlin.jvm.functions.Function0;

import app.registry.ProviderEntry;

import analytics.obvetro.config.AnalyticsHandler;

import com.miroro.analytics.schema.ApplIDEnum;

import org.jetbrains.annotations.Nullable;

public interface AnalyticsProvider {
    @Nullable
    ProviderEntry<IndexedScreen> getPageTracker();

    @Nullable
    AnalyticsHandler getEventTracker();

    @Nullable
    ApplIDEnum getApplId();

    /**
     * Because this is a function, the list of clients is only built when a caller invokes it.
     */
    @Nullable
    Function0<List<SyncClient>> getSchema();
}

package analytics;

import analytics.obvetro.config.AnalyticsHandler;
import analytics.obvetro.config.ObvetroConfigDefaults;
import analytics2.AnalyticsProvider;
import analytics2.AnalyticsProvidersFactory;
import analytics2.IndexedScreen;

import app.analytics2.SyncClient;
import app.registry.ProviderEntry;

import com.miroro.analytics.schema.ApplIDEnum;

import java.util.List;

import kotlin.jvm.functions.Function0;

/**
 * What the analytics module is built from: the event processors and the analytics settings read
 * from remote config. The app gives no page-tracker endpoint entry nor application id of its own,
 * so those stay absent, as the provider allows.
 */
public final class AnalyticsConfig implements AnalyticsProvider {
    @Override
    public ProviderEntry<IndexedScreen> getPageTracker() {
        return null;
    }

    @Override
    public AnalyticsHandler getEventTracker() {
        return new ObvetroConfigDefaults();
    }

    @Override
    public ApplIDEnum getApplId() {
        return null;
    }

    @Override
    public Function0<List<SyncClient>> getSchema() {
        return AnalyticsProvidersFactory.INSTANCE;
    }
}

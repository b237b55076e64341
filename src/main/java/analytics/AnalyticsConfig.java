package analytics;

import analytics.obvetro.config.AnalyticsHandler;
import analytics.obvetro.config.ObvetroConfigDefaults;
import analytics2.AnalyticsProvider;
import analytics2.AnalyticsProvidersFactory;
import analytics2.IndexedScreen;
import analytics2.ObvetroServerConfig;

import app.analytics2.SyncClient;
import app.registry.ProviderEntry;

import com.miroro.analytics.schema.ApplIDEnum;

import java.util.List;

import kotlin.jvm.functions.Function0;

/**
 * What the analytics module is built from: the event processors and the analytics settings read
 * from remote config, the analytics server that event batches are uploaded to, and the app's
 * application id, without which the tracker stores no event.
 */
public final class AnalyticsConfig implements AnalyticsProvider {
    @Override
    public ProviderEntry<IndexedScreen> getPageTracker() {
        return new ProviderEntry<>(IndexedScreen.class, ObvetroServerConfig::new);
    }

    @Override
    public AnalyticsHandler getEventTracker() {
        return new ObvetroConfigDefaults();
    }

    @Override
    public ApplIDEnum getApplId() {
        return ApplIDEnum.scoa;
    }

    @Override
    public Function0<List<SyncClient>> getSchema() {
        return AnalyticsProvidersFactory.INSTANCE;
    }
}

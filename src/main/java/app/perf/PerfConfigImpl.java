/*
 * Reads the workflow timeout and the sampling rate from preference-backed ConfigProperty
 * delegates, which default to 10000 ms and 0.01.
 */
package app.perf;

import app.config.api.PreferenceDelegatesKt;

import scan.engine.ConfigProperty;

import executors.ScheduledExecutorProvider;

import kotlin.reflect.KProperty;

public final class PerfConfigImpl implements PerfConfig {
    /**
     * Index 0 describes the timeout and index 1 the sample rate; the getters rely on this order.
     */
    public static final KProperty<Object>[] delegatedProperties = new KProperty[]{ScheduledExecutorProvider.createProperty(PerfConfigImpl.class, "startupWorkflowTimeoutMs", "getStartupWorkflowTimeoutMs()J", 0), ScheduledExecutorProvider.createProperty(PerfConfigImpl.class, "sampleWorkFlowRate", "getSampleWorkFlowRate()F", 0)};
    public final ConfigProperty startupTimeoutDelegate = PreferenceDelegatesKt.longPreference(10000L, "platform.startup.workflowTimeout");
    public final ConfigProperty sampleRateDelegate = PreferenceDelegatesKt.floatPreference("platform.workflow.perf.sample", 0.01F);

    @Override
    public final float getSampleRate() {
        // Nothing is cached in this class: each call goes back to the delegate, and the Number
        // cast accepts any numeric box it returns.
        KProperty<Object> property = delegatedProperties[1];
        return ((Number) sampleRateDelegate.getValue(this, property)).floatValue();
    }

    @Override
    public final long getTimeoutMs() {
        KProperty<Object> property = delegatedProperties[0];
        return ((Number) startupTimeoutDelegate.getValue(this, property)).longValue();
    }
}

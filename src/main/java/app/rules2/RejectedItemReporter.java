/*
 * Logs each rejected queue item as an "itemRejected" event through the LogSink found in
 * ApiRegistry. The event metadata copies the configured DiagnosticMetaData, keeps its owner and
 * tags, and swaps in a per-item map.
 */
package app.rules2;

import java.util.Map;

import diagnostics2.DiagnosticMetaData;
import diagnostics2.LogSink;
import app.module3.ApiRegistry;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

public final class RejectedItemReporter<T extends QueueItem> implements RejectionListener<T> {
    public final DiagnosticMetaData analytics;
    public final String ruleEngineTag;

    public RejectedItemReporter(DiagnosticMetaData analyticsData, String ruleEngineTag) {
        this.ruleEngineTag = ruleEngineTag;
        this.analytics = analyticsData;
    }

    @Override
    public final void onRejected(T item, RuleSatisfaction<T> satisfaction) {
        T queueItem = item;
        // The fixed entries are the engine tag, the enqueued timestamp, the tags of the failing
        // rules, the item id and the item tag. The item's attributes are added after them, so an
        // attribute whose key matches a fixed entry, such as "itemTag", replaces that entry.
        Map map = MapsKt.plus(MapsKt.mapOf( TuplesKt.to("ruleEngineTag", this.ruleEngineTag), TuplesKt.to("enqueuedTimestamp", Long.valueOf(queueItem.getEnqueuedTimestamp())), TuplesKt.to("failingRules", satisfaction.getUnsatisfiedTags()), TuplesKt.to("itemIdentifier", queueItem.getId()), TuplesKt.to("itemTag", queueItem.getTag())), queueItem.getAttributes());
        DiagnosticMetaData diagnosticMetaData = this.analytics;
        diagnosticMetaData.getClass();
        DiagnosticMetaData metaData = diagnosticMetaData.copy(diagnosticMetaData.getOwner(), diagnosticMetaData.getTags(), map);
        ApiRegistry.getPlatformApi(LogSink.class).logEvent("itemRejected", metaData, "Item rules failed");
    }
}

/*
 * Logs a diagnostic event when the rule engine rejects an in-app message, listing the unsatisfied
 * rule tags and the message type.
 */
package app.inappmessaging;

import kotlin.Pair;
import kotlin.collections.MapsKt;

import events.EventSource;
import app.iam.flags.IamFeatureFlagsHolder;
import app.module3.ApiRegistry;
import app.rules2.QueueItem;
import app.rules2.RejectionListener;
import app.rules2.RuleSatisfaction;
import app.format.LogMessageFormatter;
import diagnostics2.DiagnosticMetaData;
import diagnostics2.LogSink;

public final class RejectionReporter implements RejectionListener {
    @Override
    public final void onRejected(QueueItem queueItem, RuleSatisfaction ruleSatisfaction) {
        InAppMessage inAppMessage = (InAppMessage) queueItem;
        // Nothing is logged unless the failing-rules diagnostic flag is on in the current config.
        if (IamFeatureFlagsHolder.getConfig().isDiagnosticFailingRulesEnabled()) {
            Pair[] pairArr = new Pair[2];
            pairArr[0] = new Pair("failingRules", ruleSatisfaction.getUnsatisfiedTags());
            pairArr[1] = new Pair("messageType", inAppMessage.getDisplayType().getValue());
            // The message attributes are added after the two fixed keys, so an attribute named
            // failingRules or messageType replaces that key's value.
            DiagnosticMetaData metaData = new DiagnosticMetaData(EventSource.PLATFORM, "InAppMessagingApi").withExtras(MapsKt.plus(MapsKt.mapOf(pairArr), inAppMessage.getAttributes()));
            // The event is named messageRejected, and its text is built from the message id.
            ApiRegistry.get(LogSink.class).logEvent("messageRejected", metaData, LogMessageFormatter.format("Message ", inAppMessage.getId(), " not shown"));
        }
    }
}

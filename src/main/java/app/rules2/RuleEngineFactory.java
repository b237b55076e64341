/*
 * Factory for rule-engine task queues built from a tag, diagnostic metadata, three Function0
 * providers and a rejection listener. Defaults.create fills in any omitted arguments according to
 * mask bits, and resolveStrategy is always passed through unchanged.
 */
package app.rules2;

import app.inappmessaging.MessageFactory;
import app.inappmessaging.RejectionReporter;
import app.module3.PlatformApi;
import app.rules3.TaskQueue;
import diagnostics2.DiagnosticMetaData;

import kotlin.jvm.functions.Function0;

public interface RuleEngineFactory extends PlatformApi {
    TaskQueue create( String tag, DiagnosticMetaData toString, Function0 providerLookup, Function0 resolveStrategy, Function0 rejectionListener, RejectionListener ruleEngineContract);

    public final static class Defaults {
        public static RuleEngine create(RuleEngineFactory factory, String ruleEngineTag, DiagnosticMetaData analyticsData, Function0 providerLookup, Function0 resolveStrategy, MessageFactory messageFactory, RejectionReporter messageFlow, int mask) {
            // Bits of mask select the defaults for omitted arguments
            return factory.create( ruleEngineTag, analyticsData, (mask & 4) != 0 ? NullProvider.Companion.getINSTANCE() : providerLookup, resolveStrategy, (mask & 16) != 0 ? EmptyComponentProvider.Companion.getINSTANCE() : messageFactory, (mask & 32) != 0 ? new RejectedItemReporter<>(analyticsData, ruleEngineTag) : messageFlow);
        }
    }
}

/*
 * Wraps a rule engine built for in-app messages and forwards each RuleEngine call to it.
 */
package app.inappmessaging;

import kotlin.coroutines.Continuation;

import events.EventSource;
import app.module3.ApiRegistry;
import app.rules2.QueueItem;
import app.rules2.RuleEngine;
import app.rules2.RuleEngineFactory;
import diagnostics2.DiagnosticMetaData;

public final class MessageRulesEngineWrapper implements RuleEngine {
    public final RuleEngine<InAppMessage> engine;

    /**
     * The engine is built once from the registry's RuleEngineFactory. It gets a ProviderFactory
     * over the given show-state source, the shared MessageFactory, and a RejectionReporter that
     * logs rejected messages.
     */
    public MessageRulesEngineWrapper(ShowStateSource showStateSource) {
        RejectionReporter rejectionReporter = new RejectionReporter();
        this.engine = RuleEngineFactory.Defaults.create(ApiRegistry.get(RuleEngineFactory.class), "MessageRulesEngine", new DiagnosticMetaData(EventSource.PLATFORM, "MessageRulesEngine"), null, new ProviderFactory(showStateSource), MessageFactory.Companion.getInstance(), rejectionReporter, 4);
    }

    @Override
    public final Object process(QueueItem queueItem, Continuation continuation) {
        // Casts to InAppMessage, so any other QueueItem throws ClassCastException.
        return this.engine.process((InAppMessage) queueItem, continuation);
    }

    @Override
    public final void onRuleRejected(String str) {
        this.engine.onRuleRejected(str);
    }

    @Override
    public final void onRuleFailed(String str) {
        this.engine.onRuleFailed(str);
    }

    @Override
    public final void onStart() {
        this.engine.onStart();
    }
}

/*
 * Rule engine factory that builds TaskQueue instances. It passes every create argument through and
 * adds the coroutine scope given at construction, so all queues from one factory share that scope.
 */
package app.rules3;

import androidx.lifecycle.LifecycleCoroutineScope;

import diagnostics2.DiagnosticMetaData;
import app.rules2.RejectionListener;
import app.rules2.RuleEngineFactory;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineScope;

/**
 * State rule factory
 */
public final class StateFactory implements RuleEngineFactory {
    public final CoroutineScope scope;

    public StateFactory(LifecycleCoroutineScope scope) {
        this.scope = scope;
    }

    @Override
    public final TaskQueue create(String str, DiagnosticMetaData diagnosticMetaData, Function0 function0, Function0 function02, Function0 function03, RejectionListener rejectionListener) {
        return new TaskQueue(str, diagnosticMetaData, function0, function02, function03, rejectionListener, this.scope);
    }
}

package app.diagnostic;

import graph.GraphClient;
import graph.GraphSource;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.F_2;
import kotlinx.coroutines.Y_2;
import kotlinx.coroutines.g_2;

/**
 * Holds the sampling thresholds and runs their collectors on its own scope.
 */
public final class DiagnosticConfig implements CoroutineScope {
    public final F_2 dispatcher;
    public final CoroutineExceptionHandler exceptionHandler;
    public float logLevel;
    public float errorThreshold;
    public float infoThreshold;
    /**
     * Stays empty until the session collector emits a value.
     */
    public String sessionId = "";
    public final GraphClient remoteConfig;
    public final Function0<Float> sampleRateProvider = RandomFloatSupplier.INSTANCE;

    @Override
    public final CoroutineContext getCoroutineContext() {
        // Every coroutine launched here gets the logging exception handler.
        return this.dispatcher.plus(this.exceptionHandler);
    }

    public DiagnosticConfig(Object marker) {
        F_2 scheduler = Y_2.c;
        this.exceptionHandler = new DiagnosticExceptionHandler(CoroutineExceptionHandler.Key.f);
        this.dispatcher = scheduler;
        // Both thresholds start at 1.0 until the collectors update them.
        this.errorThreshold = 1.0f;
        this.infoThreshold = 1.0f;
        // Started lazily, so initialization runs only once the remote config is first needed.
        this.remoteConfig = new GraphClient(new GraphSource(g_2.a(this, null, CoroutineStart.LAZY, new DiagnosticInitAction(2, null), 1), null));
        // Each collector is launched right away and can change a threshold or the session ID at
        // any time.
        g_2.b(this, null, null, new PrimaryFloatCollectionTask(this, null), 3);
        g_2.b(this, null, null, new SecondaryFloatCollectionTask(this, null), 3);
        g_2.b(this, null, null, new SessionIdCollectionTask(this, null), 3);
    }
}

package app.diagnostic;

import graph.GraphClient;
import graph.GraphSource;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.BuildersKt;

/**
 * Holds the sampling thresholds and runs their collectors on its own scope.
 */
public final class DiagnosticConfig implements CoroutineScope {
    public final CoroutineDispatcher dispatcher;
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
        CoroutineDispatcher scheduler = Dispatchers.getIO();
        this.exceptionHandler = new DiagnosticExceptionHandler(CoroutineExceptionHandler.Key.f);
        this.dispatcher = scheduler;
        // Both thresholds start at 1.0 until the collectors update them.
        this.errorThreshold = 1.0f;
        this.infoThreshold = 1.0f;
        // Started lazily, so initialization runs only once the remote config is first needed.
        this.remoteConfig = new GraphClient(new GraphSource(BuildersKt.async(this, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, CoroutineStart.LAZY, new DiagnosticInitAction(2, null)), null));
        // Each collector is launched right away and can change a threshold or the session ID at
        // any time.
        BuildersKt.launch(this, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new PrimaryFloatCollectionTask(this, null));
        BuildersKt.launch(this, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new SecondaryFloatCollectionTask(this, null));
        BuildersKt.launch(this, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new SessionIdCollectionTask(this, null));
    }
}

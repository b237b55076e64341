/*
 * Holds the values that decide whether DiagnosticLogger sends events to analytics, and owns an
 * IO-bound coroutine scope whose failures are only logged. The constructor reads logLevel once
 * from sampleRateProvider and sets both thresholds to 1.0. It then prepares lazily loaded
 * preferences for a GraphClient and starts three collection tasks, each of which receives this
 * config.
 */
package app.diagnostic;

import android.content.SharedPreferences;

import graph.GraphClient;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.BuildersKt;

public final class DiagnosticConfig implements CoroutineScope {
    public final CoroutineDispatcher dispatcher;
    public final CoroutineExceptionHandler exceptionHandler;
    /**
     * Compared with errorThreshold and infoThreshold: an event is tracked only when logLevel is at
     * or below the matching threshold, so 0.4 passes a threshold of 1.0 but not one of 0.25.
     */
    public float logLevel;
    public float errorThreshold;
    public float infoThreshold;
    public String sessionId = "";
    public final GraphClient<SharedPreferences> remoteConfig;
    public final Function0<Float> sampleRateProvider = RandomFloatSupplier.INSTANCE;

    @Override
    public final CoroutineContext getCoroutineContext() {
        return this.dispatcher.plus(this.exceptionHandler);
    }

    public DiagnosticConfig(Object marker) {
        CoroutineDispatcher scheduler = Dispatchers.getIO();
        // dispatcher and exceptionHandler must both be assigned before the async and launch calls
        // below, because those calls read getCoroutineContext() from this scope.
        this.exceptionHandler = new DiagnosticExceptionHandler(CoroutineExceptionHandler.Key);
        this.dispatcher = scheduler;
        this.errorThreshold = 1.0f;
        this.infoThreshold = 1.0f;
        // Field initializers run before the constructor body, so sampleRateProvider is already set
        // when it is invoked here.
        this.logLevel = this.sampleRateProvider.invoke();
        Function2<CoroutineScope, Continuation<? super SharedPreferences>, Object> init = (scope, continuation) -> new DiagnosticInitAction().invoke(continuation);
        // With LAZY start, DiagnosticInitAction runs only when the GraphClient first awaits the
        // result, not during construction.
        Deferred<SharedPreferences> preferences = BuildersKt.async(this, EmptyCoroutineContext.INSTANCE, CoroutineStart.LAZY, init);
        Function1<Continuation<? super SharedPreferences>, Object> load = preferences::await;
        this.remoteConfig = new GraphClient<>(load);
        BuildersKt.launch(this, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new PrimaryFloatCollectionTask(this).run(continuation));
        BuildersKt.launch(this, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new SecondaryFloatCollectionTask(this).run(continuation));
        BuildersKt.launch(this, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new SessionIdCollectionTask(this).run(continuation));
    }
}

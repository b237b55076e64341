/*
 * Holds a screen's loading flag, which starts true, and its refreshing flag, which starts false.
 * Each flag is held in a MutableStateFlow and also exposed as a read-only StateFlow view. The
 * constructor takes ScreenProvider from ApiRegistry and starts RefreshStateCoroutine in the view
 * model's scope. setRefreshing publishes the value and then runs StopSessionCoroutine on the IO
 * dispatcher.
 */
package app.session2;

import kotlin.jvm.internal.Reflection;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.BuildersKt;

import app.module3.ApiRegistry;
import app.navigation9.ScreenProvider;
import app.viewmodel.ScopedViewModel;

public final class LanleLorViewModel extends ScopedViewModel {
    public final CoroutineDispatcher dispatcher;
    public final StateFlow<Boolean> loading;
    public final MutableStateFlow<Boolean> mutableLoading;
    public final MutableStateFlow<Boolean> mutableRefreshing;
    public final StateFlow<Boolean> refreshing;
    public final ScreenProvider repository;
    /**
     * String.valueOf turns a missing simple name into the text "null" rather than passing null to
     * the super constructor.
     */
    public static final String TAG = String.valueOf(Reflection.getOrCreateKotlinClass(LanleLorViewModel.class).getSimpleName());

    public LanleLorViewModel() {
        super(TAG);
        // Looked up once here, and the same instance goes to every StopSessionCoroutine.
        ScreenProvider screenProvider = ApiRegistry.requireApi(ScreenProvider.class);
        CoroutineDispatcher scheduler = Dispatchers.getIO();
        this.repository = screenProvider;
        this.dispatcher = scheduler;
        MutableStateFlow loadingFlow = StateFlowKt.MutableStateFlow(Boolean.TRUE);
        this.mutableLoading = loadingFlow;
        this.loading = kotlinx.coroutines.flow.FlowKt.asStateFlow(loadingFlow);
        MutableStateFlow refreshingFlow = StateFlowKt.MutableStateFlow(Boolean.FALSE);
        this.mutableRefreshing = refreshingFlow;
        this.refreshing = kotlinx.coroutines.flow.FlowKt.asStateFlow(refreshingFlow);
        // Launched last, after every field is assigned, because the coroutine receives this;
        // EmptyCoroutineContext adds nothing, so it runs on the scope's own context.
        BuildersKt.launch(getScope(), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new RefreshStateCoroutine(this, null));
    }

    /** Sets the loading flag, which the more dialog shows as the captions state. */
    public final void setLoading(boolean isLoading) {
        this.mutableLoading.setValue(Boolean.valueOf(isLoading));
    }

    /** Turns captions on or off: the captions state is the loading flag. */
    public final void toggleCaptions(boolean captionsOn) {
        setLoading(captionsOn);
    }

    /** The more dialog's secondary (flag) switch: its state is the refreshing flag. */
    public final void setSecondaryEnabled(boolean enabled) {
        setRefreshing(enabled);
    }

    public final void setRefreshing(boolean isRefreshing) {
        // Published before the launch, so collectors see the new value without waiting for the
        // coroutine.
        this.mutableRefreshing.setValue(Boolean.valueOf(isRefreshing));
        // Each call starts a new coroutine and none cancels an earlier one, so rapid calls run
        // StopSessionCoroutine once per value.
        BuildersKt.launch(getScope(), this.dispatcher, kotlinx.coroutines.CoroutineStart.DEFAULT, new StopSessionCoroutine(this, this.repository, isRefreshing, null));
    }
}

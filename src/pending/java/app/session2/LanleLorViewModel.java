package app.session2;

import kotlin.jvm.internal.Reflection;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Y_2;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.N_2;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.g_2;

import app.module3.ApiRegistry;
import app.navigation9.ScreenProvider;
import app.viewmodel.ScopedViewModel;

/**
 * Holds the loading and refreshing flags for the seller notifications screen. Loading starts true
 * and refreshing starts false.
 */
public final class LanleLorViewModel extends ScopedViewModel {
    public final CoroutineDispatcher dispatcher;
    public final N_2 loading;
    public final MutableStateFlow mutableLoading;
    public final MutableStateFlow mutableRefreshing;
    public final N_2 refreshing;
    public final ScreenProvider repository;
    /**
     * The simple class name doubles as the scope tag handed to the base class.
     */
    public static final String TAG = String.valueOf(Reflection.getOrCreateKotlinClass(LanleLorViewModel.class).getSimpleName());

    public LanleLorViewModel() {
        super(TAG);
        ScreenProvider screenProvider = ApiRegistry.requireApi(ScreenProvider.class);
        kotlinx.coroutines.scheduling.b_2 scheduler = Y_2.c;
        this.repository = screenProvider;
        this.dispatcher = scheduler;
        MutableStateFlow loadingFlow = StateFlowKt.MutableStateFlow(Boolean.TRUE);
        this.mutableLoading = loadingFlow;
        this.loading = new N_2(loadingFlow);
        MutableStateFlow refreshingFlow = StateFlowKt.MutableStateFlow(Boolean.FALSE);
        this.mutableRefreshing = refreshingFlow;
        this.refreshing = new N_2(refreshingFlow);
        // Launched at construction, so the refresh state is watched for the whole life of the view
        // model.
        g_2.b(getScope(), null, null, new RefreshStateCoroutine(this, null), 3);
    }

    /**
     * Updates the refreshing flag first, then launches the stop-session work on the background
     * dispatcher with the same value.
     */
    public final void setRefreshing(boolean isRefreshing) {
        this.mutableRefreshing.setValue(Boolean.valueOf(isRefreshing));
        g_2.b(getScope(), this.dispatcher, null, new StopSessionCoroutine(this, this.repository, isRefreshing, null), 2);
    }
}

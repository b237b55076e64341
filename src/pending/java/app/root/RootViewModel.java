package app.root;

import androidx.lifecycle.J_2;
import androidx.lifecycle.k_2;
import androidx.lifecycle.p_2;

import deeplink.DeepLink;

import kotlinx.coroutines.flow.U_2;

import lifecycle.EventLiveData;
import lifecycle.EventLiveDataFactory;

import app.messages.UnreadCountSource;

import app.module3.ApiRegistry;

import app.viewmodel.ScopedViewModel;

/**
 * Holds the root screen's state, its navigation events and an optional unread-count stream.
 */
public final class RootViewModel extends ScopedViewModel {
    public final J_2<RootState> stateLiveData = new J_2<>();
    public final EventLiveData<RootState> state = EventLiveDataFactory.INSTANCE.createEventLiveData(stateLiveData);

    public final J_2<DeepLink> navigationEvents = new J_2<>();
    /**
     * Null when no UnreadCountSource is registered or it returns no flow, so readers must check
     * for null.
     */
    public final k_2 countLiveData;

    public RootViewModel() {
        super("RootViewModel");
        UnreadCountSource source = ApiRegistry.getApi(UnreadCountSource.class);
        k_2 countData = null;
        if (source != null) {
            U_2<Integer> observeCount = source.observeCount();
            if (observeCount != null) {
                // The flow is collected within this view model's scope context, so collection ends
                // when the scope does.
                countData = p_2.a(observeCount, getScope().getCoroutineContext());
            }
        }
        this.countLiveData = countData;
    }
}

/*
 * Exposes root screen state as one-shot events, a navigation LiveData, and an unread count bridged
 * from a StateFlow.
 */
package app.root;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.FlowLiveDataConversions;

import deeplink.DeepLink;

import kotlinx.coroutines.flow.StateFlow;

import lifecycle.EventLiveData;
import lifecycle.EventLiveDataFactory;

import app.messages.UnreadCountSource;

import app.module3.ApiRegistry;

import app.viewmodel.ScopedViewModel;

public final class RootViewModel extends ScopedViewModel {
    public final MutableLiveData<RootState> stateLiveData = new MutableLiveData<>();
    /**
     * Values posted to stateLiveData reach observers through this EventLiveData wrapper.
     */
    public final EventLiveData<RootState> state = EventLiveDataFactory.INSTANCE.createEventLiveData(stateLiveData);

    public final MutableLiveData<DeepLink> navigationEvents = new MutableLiveData<>();
    public final LiveData<Integer> countLiveData;

    public RootViewModel() {
        super("RootViewModel");
        UnreadCountSource source = ApiRegistry.getApi(UnreadCountSource.class);
        // countLiveData stays null when no UnreadCountSource is registered or observeCount returns
        // null, so observers must check it for null.
        LiveData countData = null;
        if (source != null) {
            StateFlow<Integer> observeCount = source.observeCount();
            if (observeCount != null) {
                // Collection runs in the view model scope's context, so it ends when that scope is
                // cancelled.
                countData = FlowLiveDataConversions.asLiveData(observeCount, getScope().getCoroutineContext());
            }
        }
        this.countLiveData = countData;
    }
}

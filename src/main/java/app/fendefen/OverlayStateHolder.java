package app.fendefen;

import kotlin.collections.CollectionsKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class OverlayStateHolder {

    public final MutableStateFlow state;
    public final MutableStateFlow stateView;

    public OverlayStateHolder(){
        // The state starts as an empty list.
        MutableStateFlow value = StateFlowKt.MutableStateFlow(CollectionsKt.emptyList());
        state = value;
        // Both fields refer to the same object, so stateView is not a separate copy.
        stateView = value;
    }
}

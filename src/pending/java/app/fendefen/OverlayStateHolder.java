package app.fendefen;

import kotlin.collections.CollectionsKt;
import kotlinx.coroutines.flow.V_2;
import kotlinx.coroutines.flow.W_2;

public final class OverlayStateHolder {

    public final V_2 state;
    public final V_2 stateView;

    public OverlayStateHolder(){
        // The state starts as an empty list.
        V_2 value = W_2.a(CollectionsKt.emptyList());
        state = value;
        // Both fields refer to the same object, so stateView is not a separate copy.
        stateView = value;
    }
}

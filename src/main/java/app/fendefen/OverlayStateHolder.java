/*
 * Holds a flow of string lists that starts as an empty list. state and stateView refer to the same
 * MutableStateFlow, so a value written through one is seen through the other.
 */
package app.fendefen;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class OverlayStateHolder {

    public final MutableStateFlow<List<String>> state;
    public final MutableStateFlow<List<String>> stateView;

    public OverlayStateHolder(){
        MutableStateFlow<List<String>> value = StateFlowKt.MutableStateFlow(CollectionsKt.emptyList());
        state = value;
        stateView = value;
    }
}

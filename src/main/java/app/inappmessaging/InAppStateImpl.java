/*
 * Implements InAppState with a visibility flow owned by each instance. The global flow and the top
 * activity come from ActivityTracker's shared state.
 */
package app.inappmessaging;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.LinkedHashSet;

import kotlin.collections.CollectionsKt;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class InAppStateImpl implements InAppState {
    /**
     * Starts as false, and each instance has its own flow, separate from the global one.
     */
    public final MutableStateFlow visibleFlow = StateFlowKt.MutableStateFlow(Boolean.FALSE);

    @Override
    public final MutableStateFlow getGlobalVisibleFlow() {
        return ActivityTracker.INSTANCE.getActiveActivity();
    }

    @Override
    public final MutableStateFlow getVisibleFlow() {
        return this.visibleFlow;
    }

    @Override
    public final Activity getTopActivity() {
        ActivityTracker activityTracker = ActivityTracker.INSTANCE;
        LinkedHashSet linkedHashSet = ActivityTracker.activities;
        // The set keeps insertion order, so its last element is the most recently added activity
        // reference. An empty set gives null.
        WeakReference weakReference = (WeakReference) (linkedHashSet.isEmpty() ? null : CollectionsKt.last(linkedHashSet));
        if (weakReference != null) {
            // The reference may already have been cleared by garbage collection, which also
            // returns null.
            return (Activity) weakReference.get();
        }
        return null;
    }
}

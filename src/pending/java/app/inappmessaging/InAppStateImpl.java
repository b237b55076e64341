package app.inappmessaging;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.LinkedHashSet;

import kotlin.collections.CollectionsKt;

import kotlinx.coroutines.flow.V_2;
import kotlinx.coroutines.flow.W_2;

/**
 * Holds a per-instance visibility flow; global visibility comes from ActivityTracker.
 */
public final class InAppStateImpl implements InAppState {
    /**
     * Starts false: no message is visible until set.
     */
    public final V_2 visibleFlow = W_2.a(Boolean.FALSE);

    @Override
    public final V_2 getGlobalVisibleFlow() {
        return ActivityTracker.activeActivity;
    }

    @Override
    public final V_2 getVisibleFlow() {
        return this.visibleFlow;
    }

    @Override
    public final Activity getTopActivity() {
        ActivityTracker activityTracker = ActivityTracker.INSTANCE;
        // The last tracked reference is taken as the top activity.
        LinkedHashSet linkedHashSet = ActivityTracker.activityRefs;
        WeakReference weakReference = (WeakReference) (linkedHashSet.isEmpty() ? null : CollectionsKt.l(linkedHashSet));
        if (weakReference != null) {
            // The activity may already be collected, so this can still return null.
            return (Activity) weakReference.get();
        }
        return null;
    }
}

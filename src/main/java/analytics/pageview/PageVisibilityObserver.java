/*
 * Lifecycle observer that marks the page from getTracker as hidden when its owner stops, and does
 * nothing when getTracker returns null.
 */
package analytics.pageview;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

public abstract class PageVisibilityObserver implements DefaultLifecycleObserver {
    public abstract PageConfig getTracker();

    @Override
    public void onStop(LifecycleOwner owner) {
        PageConfig it = this.getTracker();
        if (it != null) {
            PageVisibilityTracker.onPageHidden(it);
        }

    }
}

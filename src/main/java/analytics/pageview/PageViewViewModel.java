/*
 * Keeps per-page show state for a fragment's page views, keyed by decoder name. PageController
 * marks a page active and requested, and tryShow lets one page view through until the page goes
 * inactive.
 */
package analytics.pageview;

import androidx.fragment.app.Fragment;

import app.viewmodel.ScopedViewModel;

import java.util.LinkedHashMap;

public final class PageViewViewModel extends ScopedViewModel {

    public static final class PageViewState {
        /**
         * Zero means no orientation is recorded yet, which matches any orientation.
         */
        public int orientation;
        public boolean requested;
        public boolean active;
        public boolean shown;
    }

    public final LinkedHashMap pageStates = new LinkedHashMap<>();

    public PageViewViewModel() {
        super("PageViewViewModel");
    }

    public final PageViewState getState(String decoderName) {
        LinkedHashMap linkedHashMap = this.pageStates;
        PageViewState state = (PageViewState) linkedHashMap.get(decoderName);
        if (state == null) {
            state = new PageViewState();
            linkedHashMap.put(decoderName, state);
        }
        return state;
    }

    public static boolean tryShow(int orientation, PageViewState pageViewState) {
        // Example: a state that is active and requested, has orientation 0 and is not shown,
        // called with 1, gives true and records 1; a second call gives false because shown is now
        // set.
        boolean canShow = pageViewState.active && pageViewState.requested && (pageViewState.orientation == orientation || pageViewState.orientation == 0) && !pageViewState.shown;
        pageViewState.shown = pageViewState.shown || canShow;
        if (canShow) {
            pageViewState.orientation = orientation;
        }
        return canShow;
    }

    public final boolean updateState(Fragment fragment, String decoderName, boolean z, boolean z2) {
        PageViewState state = getState(decoderName);
        state.active = z && !z2;
        // Going inactive clears shown, so a later show can pass, but only in the recorded
        // orientation.
        if (!z) {
            state.shown = false;
        }
        return tryShow(fragment.getResources().getConfiguration().orientation, state);
    }
}

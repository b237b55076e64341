/*
 * Sends a page view when its fragment starts, at most once per show cycle. onStart marks the page
 * active and requested in the fragment's PageViewViewModel and sends only when tryShow allows and
 * a tracking host exists.
 */
package analytics.pageview;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;

public final class PageController extends PageVisibilityObserver {
    public final PageConfig pageArgs;

    public PageController(PageConfig pageConfig) {
        this.pageArgs = pageConfig;
    }

    @Override
    public final PageConfig getTracker() {
        return pageArgs;
    }

    @Override
    public final void onStart(LifecycleOwner owner) {
        PageConfig config = pageArgs;
        PageViewViewModel pageViewViewModel = new ViewModelProvider(config.fragment).get(PageViewViewModel.class);
        MetadataDecoder content = config.content;
        String decoderName = content.getDecoderName();
        Fragment fragment = config.fragment;
        // Marks the page active for this decoder name; requested is still false on a page's first
        // start, so only the check below can pass then.
        pageViewViewModel.updateState(fragment, decoderName, true, false);
        // A provider on the same fragment returns the same view model, so this is the state
        // updateState just changed.
        final PageViewViewModel.PageViewState state = new ViewModelProvider(fragment).get(PageViewViewModel.class).getState(content.getDecoderName());
        state.requested = true;
        if (PageViewViewModel.tryShow(fragment.getResources().getConfiguration().orientation, state)) {
            PageLifecycle pageLifecycle = PageTrackingHelper.findTrackingHost(fragment);
            if (pageLifecycle != null) {
                PageTrackingHelper.sendPageView(pageLifecycle, config);
            }
        }
    }
}

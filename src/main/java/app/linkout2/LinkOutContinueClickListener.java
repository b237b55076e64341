package app.linkout2;

import analytics.pageview.PageTracker;

import android.net.Uri;
import android.view.View;

import androidx.lifecycle.Lifecycle;

import com.miroro.glass.linkout.LinkOutBottomSheetFragment;
import com.miroro.glass.linkout.api.LinkOutApi;

import links.UrlOpener;

import app.module3.ApiRegistry;

/**
 * Click listener for the link out continue button.
 */
public final class LinkOutContinueClickListener implements View.OnClickListener {

    /**
     * The fragment this click listener is attached to.
     */
    public final LinkOutBottomSheetFragment fragment;

    /**
     * The config for the link out api.
     */
    public final LinkOutApi.LinkOutConfig config;

    /**
     * Create a new link out continue click listener.
     *
     * @param fragment The fragment this click listener is attached to.
     * @param config The config for the link out api.
     */
    public LinkOutContinueClickListener(LinkOutBottomSheetFragment fragment,
        LinkOutApi.LinkOutConfig config) {
        // Both values are held for the listener's whole life and read again on each click.
        this.fragment = fragment;
        this.config = config;
    }

    /**
     * Click listener for the link out continue button.
     *
     * @param view The view that was clicked.
     */
    @Override
    public final void onClick(View view) {
        LinkOutBottomSheetFragment fragment = this.fragment;
        LinkOutBottomSheetFragment.Companion.getClass();
        // The continue tap is tracked before the lifecycle check, so it is recorded even when no
        // link is opened.
        ApiRegistry.getPlatformApi(PageTracker.class).trackViewEvent(view,
            "continueOnWebsite", null);
        Uri uri = this.config.getUri();
        LinkOutBottomSheetFragment fragment2 = this.fragment;
        // The URI is opened only while the fragment is at least STARTED, since requireContext
        // needs an attached fragment.
        if (fragment2.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            ApiRegistry.getPlatformApi(UrlOpener.class)
                .openUri(fragment2.requireContext(), uri, true);
            // When the link opens, dismiss() runs here and then again below, so it runs twice on that
            // path.
            fragment2.dismiss();
        }
        fragment.dismiss();
    }
}

package app.linkout2;

import analytics.pageview.PageTracker;

import android.view.View;

import com.miroro.glass.linkout.LinkOutBottomSheetFragment;

import app.module3.ApiRegistry;

/**
 * Click listener for the link out close button.
 */
public final class LinkOutCloseClickListener implements View.OnClickListener {

    /**
     * The fragment that this click listener is attached to.
     */
    public final LinkOutBottomSheetFragment fragment;

    /**
     * Keeps the fragment so the click can both track and dismiss.
     */
    public LinkOutCloseClickListener(LinkOutBottomSheetFragment linkOutBottomSheetFragment) {
        this.fragment = linkOutBottomSheetFragment;
    }

    /**
     * Click listener for the link out close button.
     *
     * @param view The view that was clicked.
     */
    @Override
    public final void onClick(View view) {
        LinkOutBottomSheetFragment fragment = this.fragment;
        LinkOutBottomSheetFragment.Companion.getClass();
        // The close tap is recorded before the fragment is dismissed.
        ApiRegistry.getPlatformApi(PageTracker.class).trackViewEvent(view, "close", null);
        fragment.dismiss();
    }
}

/*
 * Forwards a click to the ReturnsInfoView's seller-link callback, which takes no argument, so the
 * clicked view is dropped.
 */
package ui.clicks;

import android.view.View;

import com.miroro.glass.ui.shared.marketplace.ReturnsInfoView;

public final class ReturnsInfoClickListener implements View.OnClickListener {
    public final ReturnsInfoView view;

    public ReturnsInfoClickListener(ReturnsInfoView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View view) {
        this.view.getOnSellerLinkClicked().invoke();
    }
}

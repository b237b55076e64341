/*
 * Forwards a click on a sponsored container to its callback as a single onSponsoredClick call.
 */
package sponsored;

import android.view.View;

import com.miroro.glass.ui.shared.sponsored.SponsoredContainerView;

public final class SponsoredContainerClickListener implements View.OnClickListener {
    public final SponsoredContainerCallback callback;
    public final SponsoredContainerView container;

    public SponsoredContainerClickListener(SponsoredContainerCallback sponsoredContainerCallback, SponsoredContainerView sponsoredContainerView) {
        this.callback = sponsoredContainerCallback;
        this.container = sponsoredContainerView;
    }

    @Override
    public final void onClick(View view) {
        int i = SponsoredContainerView.DEFAULT_ICON;
        SponsoredContainerCallback sponsoredContainerCallback = this.callback;
        // With no callback, the click is ignored; the clicked view and the stored container are
        // not passed on.
        if (sponsoredContainerCallback != null) {
            sponsoredContainerCallback.onSponsoredClick();
        }
    }
}

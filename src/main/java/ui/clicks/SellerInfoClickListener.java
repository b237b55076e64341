/*
 * Forwards a click to the SellerInfoView's seller-link callback, passing along the clicked view;
 * the parameter shadows the field.
 */
package ui.clicks;

import android.view.View;

import com.miroro.glass.ui.shared.marketplace.SellerInfoView;

public final class SellerInfoClickListener implements View.OnClickListener {
    public final SellerInfoView view;

    public SellerInfoClickListener(SellerInfoView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View view) {
        this.view.getOnSellerLinkClicked().invoke(view);
    }
}

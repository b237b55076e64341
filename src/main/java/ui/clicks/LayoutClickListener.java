/*
 * Routes a click on a ConstraintLayout by kind: kind 0 treats it as a SellerInfoView and passes
 * the clicked view to its pro-seller callback; other kinds call a SharePreciseLocationBanner's
 * share-location callback without arguments.
 */
package ui.clicks;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.miroro.glass.elritia.views.SharePreciseLocationBanner;
import com.miroro.glass.ui.shared.marketplace.SellerInfoView;

public final class LayoutClickListener implements View.OnClickListener {
    public final int kind;
    public final ConstraintLayout layout;

    /**
     * layout must be the subtype that kind expects; a mismatch surfaces only on click, as a
     * ClassCastException.
     */
    public LayoutClickListener(ConstraintLayout layout, int kind) {
        this.kind = kind;
        this.layout = layout;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                ((SellerInfoView)this.layout).getOnProSellerInfoClicked().invoke(view);
                break;
            default:
                ((SharePreciseLocationBanner)this.layout).getOnShareLocationClick().invoke();
                break;
        }
    }
}

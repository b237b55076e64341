/*
 * Click listener that runs a promotional section's icon-click callback.
 */
package app.fulfillment.badge;

import android.view.View;

import com.miroro.glass.ui.product.tile.PromotionalSectionView;

public final class PromotionalClickListener implements View.OnClickListener {
    public final PromotionalSectionView view;

    public PromotionalClickListener(PromotionalSectionView promotionalSectionView) {
        this.view = promotionalSectionView;
    }

    @Override
    public final void onClick(View it) {
        // The callback is fetched at click time, not at construction, so a callback replaced on
        // the view applies to later clicks.
        this.view.getOnPromotionalInfoIconClick().invoke();
    }
}

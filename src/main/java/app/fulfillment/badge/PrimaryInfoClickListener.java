/*
 * Click handler for a grid product tile's primary-info view-all button. Each click reports a view
 * event through the PageTracker platform API, then reads the item model's data.
 */
package app.fulfillment.badge;

import analytics.pageview.PageTracker;

import android.view.View;

import app.auth.otp2.OtpCodeFragmentClickLambda;

import app.module3.ApiRegistry;

import com.miroro.glass.ui.product.tile.GridProductTileView;

import seller.sections.TileState;

public final class PrimaryInfoClickListener implements View.OnClickListener {
    public final ItemModel data;
    public final TileState item;
    public final GridProductTileView tileView;

    public PrimaryInfoClickListener(GridProductTileView gridProductTileView, TileState tileState, ItemModel itemModel) {
        this.tileView = gridProductTileView;
        this.item = tileState;
        this.data = itemModel;
    }

    @Override
    public final void onClick(View view) {
        // PageTracker is looked up in ApiRegistry on every click. The tracked view is the
        // viewAllButton's current value, tagged "primaryInfoViewAllButton", with a lambda built
        // over the item model.
        ApiRegistry.getPlatformApi(PageTracker.class).trackViewEvent(this.tileView.primaryInfoViews.viewAllButton.getValue(), "primaryInfoViewAllButton", new OtpCodeFragmentClickLambda(this.data, 1));
        boolean loaded = this.item instanceof TileState.Loaded;
        this.data.getData();
    }
}

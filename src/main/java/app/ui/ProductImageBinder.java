/*
 * Declares one operation that binds a product image into its container view. A static helper
 * applies defaults from a bit mask before delegating to it.
 */
package app.ui;

import android.content.Context;
import android.widget.Space;

import com.miroro.glass.ui.product.tile.ProductImageContainerView;

import app.fulfillment.badge.ItemModel;
import talnoto.TalnoToPresenter;

public interface ProductImageBinder {
    void bindImage(Context context, ItemModel item, String imageUrl, ProductImageContainerView containerView, boolean disablePlaceholder, Space space, TalnoToPresenter talnoToPresenter, boolean enabled);

    public final class ProductImageBinderDefaults {
        /**
         * imageUrl is always passed as null. Bit 64 of defaultsMask replaces space with null, and
         * bit 256 forces enabled to false. For example, a mask of 320 (64|256) applies both, while
         * a mask of 0 passes space and enabled through unchanged.
         */
        public static void bindImageWithDefaults(ProductImageBinder productImageBinder, Context context, ItemModel itemModel, ProductImageContainerView vViewImageProductContainer, boolean disablePlaceholder, Space space, TalnoToPresenter talnoToPresenter, boolean enabled, int defaultsMask) {
            productImageBinder.bindImage(context, itemModel, null, vViewImageProductContainer, disablePlaceholder, (defaultsMask & 64) != 0 ? null : space, talnoToPresenter, (defaultsMask & 256) != 0 ? false : enabled);
        }
    }
}

/*
 * Lets product tiles expose their tag views and their container view, so a shared helper can hide
 * both without knowing the tile's concrete type.
 */
package com.miroro.glass.ui.product.tile;

import android.view.View;
import android.view.ViewGroup;

import com.miroro.glass.ui.shared.tag.CustomTag;

import java.util.ArrayList;

import producttile.TileViews;

public interface ProductTileContainer {
    ArrayList<CustomTag> getTags();

    ViewGroup getViewContainer();

    public static final class ProductTileHelper {
        /**
         * Hides the container, then hides every tag with GONE (8), so hidden tags
         * take no layout space.
         */
        public static void hideTags(ProductTileContainer productTileContainer) {
            TileViews.setVisible(productTileContainer.getViewContainer(), null, false);
            if (productTileContainer.getTags().size() > 0) {
                // The size is read once before the loop, while each step fetches the tag list
                // again through getTags().
                int size = productTileContainer.getTags().size();
                for (int i = 0; i < size; i++) {
                    productTileContainer.getTags().get(i).setVisibility(View.GONE);
                }
            }
        }
    }
}

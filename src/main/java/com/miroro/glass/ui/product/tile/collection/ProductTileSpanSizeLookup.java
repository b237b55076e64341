/*
 * Sizes grid cells by the adapter's item view type: types 0 and 1 take one span, and any other
 * type spans all columns, so with 3 columns a type 2 item returns 3. An empty adapter gives 1 for
 * every position.
 */
package com.miroro.glass.ui.product.tile.collection;

import androidx.recyclerview.widget.GridLayoutManager;

public final class ProductTileSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final ProductTileCollectionView collectionView;

    public ProductTileSpanSizeLookup(ProductTileCollectionView collectionView2) {
        this.collectionView = collectionView2;
    }

    @Override
    public int getSpanSize(int i) {
        ProductTileCollectionView collectionView2 = this.collectionView;
        if (collectionView2.getProductTileCollectionAdapter().getItemCount() <= 0) {
            return 1;
        }
        int f = collectionView2.getProductTileCollectionAdapter().getItemViewType(i);
        if (f != 0) {
            return f != 1 ? collectionView2.getColumnNumber() : 1;
        }
        return 1;
    }
}

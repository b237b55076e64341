/*
 * On click, treats the stored item as a LargeListProductTileItem and passes its productTile to the
 * owner's itemClickListener, which is read at click time. Any other item subtype throws
 * ClassCastException.
 */
package app.ui.productgrid;

import android.view.View;

import productitems.ProductItem;

public final class TileClickListener implements View.OnClickListener {
   public final LargeListTileViewHolder owner;
   public final ProductItem item;

   public TileClickListener(LargeListTileViewHolder owner, ProductItem item) {
      this.owner = owner;
      this.item = item;
   }

   @Override
   public final void onClick(View view) {
      this.owner.itemClickListener.invoke(((ProductItem.LargeListProductTileItem) this.item).productTile);
   }
}

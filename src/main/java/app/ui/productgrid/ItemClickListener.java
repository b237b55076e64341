/*
 * On click, treats the stored item as a GridProductTileItem and hands its productTile to the
 * owner's itemClickListener, which is read at click time. Any other item subtype throws
 * ClassCastException.
 */
package app.ui.productgrid;

import android.view.View;

import productitems.ProductItem;

public final class ItemClickListener implements View.OnClickListener {
   public final GridTileViewHolder owner;
   public final ProductItem item;

   public ItemClickListener(GridTileViewHolder owner, ProductItem item) {
      this.owner = owner;
      this.item = item;
   }

   @Override
   public final void onClick(View view) {
      this.owner.itemClickListener.invoke(((ProductItem.GridProductTileItem) this.item).productTile);
   }
}

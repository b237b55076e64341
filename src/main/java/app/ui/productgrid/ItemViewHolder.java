/*
 * Base holder for product rows. ComponentAdapter casts every holder it binds to this type and
 * calls bindItem with the item at that position.
 */
package app.ui.productgrid;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import productitems.ProductItem;

public abstract class ItemViewHolder extends RecyclerView.ViewHolder {
   public abstract void bindItem(ProductItem item);

   public ItemViewHolder(View view) {
      super(view);
   }
}

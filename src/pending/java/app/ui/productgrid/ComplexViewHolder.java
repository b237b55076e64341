package app.ui.productgrid;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.analytics7.QuantityChangeCallback;

import app.content.module.DelegateThunk;

import app.design.glue.DecrementClickHandler;
import app.design.glue.QuantityClickHandler;

import app.fulfillment.badge.ItemModel;

/**
 * Holder contract for rich item models. Every click and quantity handler is passed at bind time,
 * so one holder can be rebound with different callbacks.
 */
public abstract class ComplexViewHolder extends RecyclerView.ViewHolder {
   public abstract void bindComplex(ItemModel item, QuantityChangeCallback quantityChangeCallback, QuantityClickHandler quantityClickHandler, DecrementClickHandler decrementClickHandler, TileActionHandler actionHandler, TileSecondaryHandler secondaryHandler, DelegateThunk delegate, TileOptionHandler optionHandler, TileTrailingHandler trailingHandler);

   public ComplexViewHolder(View view) {
      super(view);
   }
}

package app.ui.productgrid;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.analytics7.QuantityChangeCallback;

import app.fulfillment.badge.ItemModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import seller.sections.TileEvent;

/**
 * Holder contract for rich item models. Every click and quantity handler is passed at bind time,
 * so one holder can be rebound with different callbacks.
 */
public abstract class ComplexViewHolder extends RecyclerView.ViewHolder {
   // The handlers in the order the tiles take them: tile/title click and secondary action (with the item),
   // tertiary action (with the event), store status click (with the view), then bound, attached and detached.
   public abstract void bindComplex(ItemModel item, QuantityChangeCallback quantityChangeCallback, Function1<? super ItemModel, Unit> quantityClickHandler, Function1<? super ItemModel, Unit> decrementClickHandler, Function2<? super TileEvent, ? super ItemModel, Unit> actionHandler, Function1<? super View, Unit> secondaryHandler, Function0<Unit> delegate, Function0<Unit> optionHandler, Function0<Unit> trailingHandler);

   public ComplexViewHolder(View view) {
      super(view);
   }
}

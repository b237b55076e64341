/*
 * Click listener that fixes one callback and one ItemModel at construction. Each click passes that
 * same item to the callback and ignores which view was clicked.
 */
package app.ui.productgrid;

import android.view.View;

import app.fulfillment.badge.ItemModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FunctionClickListener implements View.OnClickListener {
   public final Function1 callback;
   public final ItemModel product;

   public FunctionClickListener(Function1<? super ItemModel, Unit> callback, ItemModel product) {
      this.callback = callback;
      this.product = product;
   }

   @Override
   public final void onClick(View view) {
      this.callback.invoke(this.product);
   }
}

/*
 * Runnable that copies a view's current height into an expansion state's height field.
 */
package app.click;

import android.view.View;

import com.miroro.glass.ui.product.tile.grid.SectionedProductGridView;

public final class HeightUpdater implements Runnable {
   public final View view;
   public final SectionedProductGridView.ExpansionState item;

   public HeightUpdater(View view, SectionedProductGridView.ExpansionState item) {
      this.view = view;
      this.item = item;
   }

   @Override
   public final void run() {
      // The height is read when run, not at construction, so posting this after layout captures
      // the measured height; before layout Android reports zero.
      int height = this.view.getHeight();
      this.item.height = height;
   }
}

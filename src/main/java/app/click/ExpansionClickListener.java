/*
 * Click listener for an expanded grid tile: it passes the tile's product to the expansion state's
 * select callback and then sets the grid's current expansion state to null.
 */
package app.click;

import android.view.View;

import com.miroro.glass.ui.product.tile.grid.GridItem;
import com.miroro.glass.ui.product.tile.grid.SectionedProductGridView;

public final class ExpansionClickListener implements android.view.View.OnClickListener {
   public final SectionedProductGridView.ExpansionState callback;
   public final GridItem.Tile item;
   public final SectionedProductGridView grid;

   public ExpansionClickListener(SectionedProductGridView.ExpansionState callback, GridItem.Tile item, SectionedProductGridView grid) {
      this.callback = callback;
      this.item = item;
      this.grid = grid;
   }

   @Override
   public final void onClick(View view) {
      this.callback.onSelect.invoke(this.item.product);
      // Cleared after the callback, so the callback runs while the grid still holds this expansion
      // state.
      this.grid.setCurrentItemExpansionState((SectionedProductGridView.ExpansionState)null);
   }
}

/*
 * One click listener for two screens, with kind choosing the behavior: kind 0 tracks a
 * remove-items event and hands the grid's selected items to its remove callback, while any other
 * kind tracks a dismiss event and then dismisses a help bottom sheet. Each branch casts target, so
 * the target's type must match the kind passed in.
 */
package app.click;

import analytics.pageview.PageTracker;

import android.view.View;

import app.module3.ApiRegistry;
import app.scanner.ui.HelpSheetAnalyticsAction;

import com.miroro.glass.elritia.views.ElriTiaHelpBottomSheetFragment;
import com.miroro.glass.ui.product.tile.grid.SectionedProductGridView;

import kotlin.jvm.functions.Function1;

public final class ClickDispatcher implements android.view.View.OnClickListener {
   public final Object target;
   public final int kind;
   public ClickDispatcher(Object target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final void onClick(View view) {
		switch(kind) {
			// click on "remove N items"
			case 0: {
				SectionedProductGridView.Companion companion = SectionedProductGridView.Companion;
				// The view event is tracked before the callback and is logged even when no remove
				// callback is set.
				ApiRegistry.get(PageTracker.class).trackViewEvent(view, "removeNItems", null);
				
				SectionedProductGridView grid = (SectionedProductGridView) target;
				
				Function1 callback = grid.onRemoveItems;
				if(callback != null) callback.invoke(grid.selectedItems);
				break;
			}
			// Any kind other than 0 expects target to be a ElriTiaHelpBottomSheetFragment.
			default: {
				ElriTiaHelpBottomSheetFragment.Companion companion = ElriTiaHelpBottomSheetFragment.Companion;
				ApiRegistry.get(PageTracker.class).trackFragmentEvent((ElriTiaHelpBottomSheetFragment) target, "dismiss", new HelpSheetAnalyticsAction((ElriTiaHelpBottomSheetFragment) target));
				((ElriTiaHelpBottomSheetFragment) target).dismiss();
				break;
			}
      }
   }
}

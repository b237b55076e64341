/*
 * Click handler that forwards the clicked View and the bound item's status, not the item itself,
 * to a two-argument callback. The item is fixed at construction, and its status is read again on
 * each click.
 */
package seller.list.click;

import android.view.View;

import com.miroro.glass.seller.common.shared.ui.listItem.model.CommonListItemInfo;

import kotlin.jvm.functions.Function2;

public final class ItemClickListener implements View.OnClickListener {
   public final Function2 callback;
   public final CommonListItemInfo item;

   public ItemClickListener(Function2 callback, CommonListItemInfo item) {
      this.callback = callback;
      this.item = item;
   }

   @Override
   public final void onClick(View v) {
      Function2 callback = this.callback;
      String status = this.item.getStatus();
      callback.invoke(v, status);
   }
}

/*
 * Click handler that calls a three-argument callback with the bound item, the clicked View and a
 * HashMap of parameters. The map holds a single entry, orderId, taken from getHeader1Value and
 * converted with String.valueOf. A new map is built on every click.
 */
package seller.list.click;

import android.view.View;

import com.miroro.glass.seller.common.shared.ui.listItem.model.CommonItemOfListInfo;

import java.util.HashMap;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function3;

public final class OrderClickListener implements View.OnClickListener {
   public final Function3 callback;
   public final CommonItemOfListInfo item;

   public OrderClickListener(Function3 callback, CommonItemOfListInfo item) {
      this.callback = callback;
      this.item = item;
   }

   @Override
   public final void onClick(View v) {
      Function3 callback = this.callback;
      Pair[] pairs = new Pair[]{TuplesKt.to("orderId", String.valueOf(this.item.getHeader1Value()))};
      HashMap params = MapsKt.hashMapOf(pairs);
      callback.invoke(this.item, v, params);
   }
}

/*
 * Click listener that hands the clicked seller item, the view and a map of tracking attributes to
 * a three-argument callback.
 */
package seller.item.click;

import android.view.View;

import com.miroro.glass.seller.item.model.SellerItem;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function3;

import app.seller.util.StringUtils;

import ui.binding2.BindingViewHolder;

public final class SellerItemClickListener implements View.OnClickListener {
    public final Function3 callback;
    public final SellerItem item;
    public final BindingViewHolder position;

    public SellerItemClickListener(Function3 callback, SellerItem sellerItem, BindingViewHolder bindingViewHolder) {
        this.callback = callback;
        this.item = sellerItem;
        this.position = bindingViewHolder;
    }

    @Override
    public final void onClick(View view) {
        Pair[] pairArr = new Pair[3];
        // The position is read from the view holder at click time, so it reflects where the item
        // sits when tapped.
        pairArr[0] = TuplesKt.to("displayOrder", String.valueOf(this.position.getPositionOrNull()));
        StringUtils.Companion stringUtilsCompanion = StringUtils.Companion;
        SellerItem sellerItem = this.item;
        // Product name and SKU number go through StringUtils formatText before being sent as
        // itemName and itemId.
        pairArr[1] = TuplesKt.to("itemName", stringUtilsCompanion.formatText(sellerItem.getProductName()));
        pairArr[2] = TuplesKt.to("itemId", stringUtilsCompanion.formatText(sellerItem.getSkuNumber()));
        this.callback.invoke(sellerItem, view, MapsKt.hashMapOf(pairArr));
    }
}

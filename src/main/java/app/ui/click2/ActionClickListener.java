/*
 * Click listener that runs the function returned by the item's getItemUrl on each click and
 * ignores the clicked view; that function must not be null.
 */
package app.ui.click2;

import android.view.View;

public final class ActionClickListener implements View.OnClickListener {
    public final SellerCommonDetailsImageItem item;

    public ActionClickListener(SellerCommonDetailsImageItem imageItem) {
        this.item = imageItem;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.item.getItemUrl().invoke();
    }
}

/*
 * Click listener that fetches the product's view-on-store callback at click time, not at
 * construction, and invokes it on each click.
 */
package app.seller.ui;

import android.view.View;

import com.miroro.glass.seller.item.ui.addOfferForm.model.SellerAddOfferProduct;

public final class SellerAddOfferClickListener implements View.OnClickListener {
    public final SellerAddOfferProduct product;

    public SellerAddOfferClickListener(SellerAddOfferProduct product) {
        this.product = product;
    }

    @Override
    public void onClick(View view) {
        product.getViewOnStoreOnClick().invoke();
    }
}

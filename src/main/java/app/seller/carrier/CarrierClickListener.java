package app.seller.carrier;

import android.view.View;

import com.miroro.glass.seller.orders.ui.dravatix.model.SellerCarrier;

import kotlin.jvm.functions.Function1;

/**
 * Click listener that passes a carrier to a callback.
 */
public final class CarrierClickListener implements View.OnClickListener {
    /**
     * Raw Function1; the callback must accept a SellerCarrier.
     */
    public final Function1 callback;
    public final SellerCarrier carrier;

    /**
     * @param callback A function that will be invoked when the user clicks on the carrier item.
     * @param carrier This is the carrier that the user clicked on.
     */
    public CarrierClickListener(Function1 callback, SellerCarrier carrier) {
        this.callback = callback;
        this.carrier = carrier;
    }

    /**
     * This function is called when the user clicks on a list item. It will invoke the callback
     * function with the carrier of the list item that was clicked
     *
     * @param view The view that was clicked.
     */
    @Override
    public final void onClick(View view) {
        // The carrier captured at construction is passed, so a recycled row needs a new listener
        // to report its current carrier.
        this.callback.invoke(this.carrier);
    }
}

package app.buynow.item;

import com.miroro.glass.ui.shared.buynow.AbstractBuyNowButtonView;

import viewcomponent.ViewController;

/**
 * Controller contract for the buy-now button, driven by a BuyNowButtonItem.
 */
public interface BuyNowViewContract extends ViewController<AbstractBuyNowButtonView, BuyNowViewState> {
    void setViewState(BuyNowButtonItem buyNowButtonItem);
}

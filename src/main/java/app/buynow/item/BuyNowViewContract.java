package app.buynow.item;

import com.miroro.glass.ui.shared.buynow.AbstractBuyNowButtonView;

import viewcomponent.ViewController;

/**
 * Controller contract for the buy-now button, driven by a BuyNowButtonItem.
 */
public interface BuyNowViewContract extends ViewController<AbstractBuyNowButtonView, BuyNowViewState> {
    void setViewState(BuyNowButtonItem buyNowButtonItem);

    /**
     * The controller's log tag. Declared here, not taken from LogTagged: the Kotlin compiler does not
     * match a Java getTAG() with LogTagged's Kotlin property TAG, so a Kotlin subclass of a Java
     * controller (BuyNowButtonViewBinder) would inherit both under one JVM signature.
     */
    String getTAG();
}

package app.buynow.item;

import android.view.View;

import com.miroro.glass.ui.shared.buynow.BuyNowButtonView;

/**
 * Forwards a click to the listener stored on a BuyNowButtonView. The button itself is passed on as
 * the clicked view, not the view Android reported.
 */
public final class BuyNowClickListener implements View.OnClickListener {

    public final BuyNowButtonView buttonView;

    public BuyNowClickListener(BuyNowButtonView buyNowButtonView) {
        this.buttonView = buyNowButtonView;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View it) {
        int defaultValue = BuyNowButtonView.DEFAULT_VALUE;
        BuyNowButtonView buyNowButtonView = this.buttonView;
        buyNowButtonView.getViewController();
        View.OnClickListener onClickListener = buyNowButtonView.clickListener;
        // With no listener set on the button, the click is dropped.
        if (onClickListener != null) {
            onClickListener.onClick(buyNowButtonView);
        }
    }
}

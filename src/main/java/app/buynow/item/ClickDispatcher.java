package app.buynow.item;

import android.view.View;
import android.widget.FrameLayout;

import com.miroro.glass.ui.shared.buynow.BuyNowButtonView;

import glass.platform.design.components.callouthighlight.BaseWcpCalloutHighlight;

/**
 * One click listener shared by two kinds of layout, with the constructor index choosing what a
 * click does. Index 0 forwards the click to the BuyNowButtonView's own listener, and any other
 * index dismisses a BaseWcpCalloutHighlight. The layout is cast on every click, so the index must
 * match the layout's real type or a ClassCastException is thrown.
 */
public final class ClickDispatcher implements View.OnClickListener {
    /**
     * Chooses the branch in onClick: 0 for a buy-now button, any other value, such as 1, for a
     * callout highlight.
     */
    public final int index;
    public final FrameLayout layout;

    public ClickDispatcher(FrameLayout layout, int index) {
        this.index = index;
        this.layout = layout;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.index) {
            case 0: {
                int defaultValue = BuyNowButtonView.DEFAULT_VALUE;
                BuyNowButtonView buyNowButtonView = (BuyNowButtonView) this.layout;
                buyNowButtonView.getViewController();
                View.OnClickListener clickListener = buyNowButtonView.clickListener;
                if (clickListener != null) {
                    // The button is passed on rather than the clicked view, as BuyNowClickListener
                    // does.
                    clickListener.onClick(buyNowButtonView);
                }
                return;
            }
            // Any other index expects a BaseWcpCalloutHighlight and closes it.
            default: {
                int defaultValue = BaseWcpCalloutHighlight.DEFAULT_VALUE;
                ((BaseWcpCalloutHighlight) this.layout).getConfig();
                ((BaseWcpCalloutHighlight) this.layout).dismiss();
            }
        }
    }
}

/*
 * Click listener tied to one SubscribeButtonView. On a click it acts only while that button is
 * VISIBLE, and then it asks the button for its view controller.
 */
package subscribe;

import android.view.View;

import com.miroro.glass.ui.product.tile.subscriptions.SubscribeButtonView;

public final class SubscribeClickListener implements View.OnClickListener {
    public final SubscribeButtonView button;

    public SubscribeClickListener(SubscribeButtonView subscribeButtonView) {
        this.button = subscribeButtonView;
    }

    @Override
    public final void onClick(View view) {
        int defaultState = SubscribeButtonView.DEFAULT_STATE;
        SubscribeButtonView button = this.button;
        if (button.getVisibility() == View.VISIBLE) {
            button.getViewController();
        }
    }
}

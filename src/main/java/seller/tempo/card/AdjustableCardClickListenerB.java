package seller.tempo.card;

import android.view.View;

import components.Banner;

import com.miroro.glass.tempo.shared.view.support.view.AdjustableCardView;

import kotlin.jvm.functions.Function2;

/**
 * Click listener for an adjustable card that passes the card item and its state
 * to the callback, if one is set.
 */
public final class AdjustableCardClickListenerB implements View.OnClickListener {
    /**
     * May be null; in that case a click does nothing.
     */
    public final Function2 callback;
    public final Banner item;
    public final Banner.Cta state;

    public AdjustableCardClickListenerB(Function2 callback, Banner item, Banner.Cta state) {
        this.callback = callback;
        this.item = item;
        this.state = state;
    }

    /**
     * The item and state passed to the callback are the ones captured at construction, not read
     * from the clicked view.
     */
    @Override
    public final void onClick(View view) {
        int value = AdjustableCardView.DEFAULT_VALUE;
        // Copied to a local before the null check so the check and the call see the same
        // reference.
        Function2 callback = this.callback;
        if (callback != null) {
            callback.invoke(item, state);
        }
    }
}

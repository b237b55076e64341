/*
 * Binds one of two layouts: a card with a button, texts and an image, or a pair of text views. The
 * constructor used fixes variant, and getRoot reads it to pick the root.
 */
package binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import living.design.widget.Button;
import living.design.widget.Card;

import androidx.viewbinding.ViewBinding;

public final class TickerCardBinding implements ViewBinding {
    // Two layouts share this class; the variant selects which view is the root.
    public final int variant;
    public final TextView titleCardInfo;
    public final View tickerCard;

    /**
     * Variant 0: tickerCard holds the Card, titleCardInfo is textView3, and the other arguments
     * are not stored.
     */
    public TickerCardBinding(Card card, Button button, TextView textView, TextView textView2, ImageView imageView, TextView textView3, TextView textView4) {
        this.variant = 0;
        this.tickerCard = card;
        this.titleCardInfo = textView3;
    }

    /**
     * Variant 1: textView is both the title and the root, and tickerCard holds textView2.
     */
    public TickerCardBinding(TextView textView, TextView textView2) {
        this.variant = 1;
        this.titleCardInfo = textView;
        this.tickerCard = textView2;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        switch (this.variant) {
            case 0:
                // This cast holds because variant 0 is set only by the constructor that stores a
                // Card in tickerCard.
                return (Card) this.tickerCard;
            default:
                return this.titleCardInfo;
        }
    }
}

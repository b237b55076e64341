package app.bindings.views;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import living.design.widget.Card;

/**
 * Binds to a card and a text view.
 */
public final class CardTextBinding implements ViewBinding {

    /**
     * The root view.
     */
    public final Card card;

    /**
     * The text view.
     */
    public final TextView title;

    public CardTextBinding(Card card, TextView textView) {
        this.card = card;
        this.title = textView;
    }

    /**
     * Returns the root view.
     *
     * @return The root view.
     */
    @Override
    public final View getRoot() {
        // The card itself is the root; there is no separate root field.
        return this.card;
    }
}

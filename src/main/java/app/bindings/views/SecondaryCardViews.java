package app.bindings.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import living.design.widget.Card;

/**
 * Views of a secondary card (card_secondary): its value icon, navigation icon and value title.
 */
public final class SecondaryCardViews implements ViewBinding {

    public final Card card;

    public final ImageView valueIcon;

    public final ImageView navIcon;

    public final TextView valueTitle;

    public SecondaryCardViews(Card root, ImageView valueIcon, ImageView navIcon, TextView valueTitle) {
        this.card = root;
        this.valueIcon = valueIcon;
        this.navIcon = navIcon;
        this.valueTitle = valueTitle;
    }

    @Override
    public final Card getRoot() {
        return this.card;
    }
}

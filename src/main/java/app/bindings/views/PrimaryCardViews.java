package app.bindings.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import living.design.widget.Card;

/**
 * Views of a primary card (card_primary): its value icon, navigation icon and value title.
 */
public final class PrimaryCardViews implements ViewBinding {

    public final Card card;

    public final ImageView valueIcon;

    public final ImageView navIcon;

    public final TextView valueTitle;

    public PrimaryCardViews(Card root, ImageView valueIcon, ImageView navIcon, TextView valueTitle) {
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

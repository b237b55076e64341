package seller.binding;

import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import living.design.widget.Card;

/**
 * The views of the home dashboard's shortcut card. The code inflates the card and looks its views up itself, so the
 * constructor is public and takes the views in the order that the code passes them.
 */
public final class ShortCutCardHolder implements ViewBinding {
    @NonNull
    public final Card card;

    @NonNull
    public final LinearLayout layout;

    @NonNull
    public final AppCompatImageView icon;

    @NonNull
    public final TextView label;

    public ShortCutCardHolder(@NonNull Card card, @NonNull LinearLayout layout, @NonNull AppCompatImageView icon, @NonNull TextView label) {
        this.card = card;
        this.layout = layout;
        this.icon = icon;
        this.label = label;
    }

    @Override
    @NonNull
    public Card getRoot() {
        return card;
    }
}

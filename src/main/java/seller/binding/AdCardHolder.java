package seller.binding;

import android.widget.Button;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import living.design.widget.Card;

/**
 * The views of the home dashboard's ad card. The code inflates the card and looks its views up itself, so the
 * constructor is public and takes the views in the order that the code passes them.
 */
public final class AdCardHolder implements ViewBinding {
    @NonNull
    public final Card card;

    @NonNull
    public final AppCompatImageView adsImage;

    @NonNull
    public final Button linkLabel;

    @NonNull
    public final TextView description;

    @NonNull
    public final TextView heading;

    @NonNull
    public final AppCompatImageView logo;

    public AdCardHolder(@NonNull Card card, @NonNull AppCompatImageView adsImage, @NonNull Button linkLabel, @NonNull TextView description, @NonNull TextView heading, @NonNull AppCompatImageView logo) {
        this.card = card;
        this.adsImage = adsImage;
        this.linkLabel = linkLabel;
        this.description = description;
        this.heading = heading;
        this.logo = logo;
    }

    @Override
    @NonNull
    public Card getRoot() {
        return card;
    }
}

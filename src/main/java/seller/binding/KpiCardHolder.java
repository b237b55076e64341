package seller.binding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import living.design.widget.Card;

/**
 * The views of the home dashboard's KPI card. The code inflates the card and looks its views up itself, so the
 * constructor is public and takes the views in the order that the code passes them.
 */
public final class KpiCardHolder implements ViewBinding {
    @NonNull
    public final Card card;

    @NonNull
    public final LinearLayout layout;

    @NonNull
    public final TextView name;

    @NonNull
    public final TextView value;

    public KpiCardHolder(@NonNull Card card, @NonNull LinearLayout layout, @NonNull TextView name, @NonNull TextView value) {
        this.card = card;
        this.layout = layout;
        this.name = name;
        this.value = value;
    }

    @Override
    @NonNull
    public Card getRoot() {
        return card;
    }
}

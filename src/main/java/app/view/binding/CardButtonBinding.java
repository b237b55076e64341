/*
 * Binds a card layout with a button, an image, a label and a subtitle. inflate adds the layout to
 * a parent and hands that parent to bind. bind looks up each required child by ID in a fixed order
 * and builds the binding, or throws naming the first absent view. The binding then exposes the
 * views as final fields and the parent as its root.
 */
package app.view.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import living.design.widget.Button;
import living.design.widget.Card;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miroro.android.seller.R;

/**
 * Binding of layout card_button (the Walmart+ banner card). The first TextView is the label, also
 * kept as textView.
 */
public final class CardButtonBinding implements ViewBinding {
    public final View root;
    /**
     * textView and label hold the same TextView, so either name reaches the label.
     */
    public final TextView textView;
    public final Card card;
    public final Button button;
    public final TextView label;
    public final ImageView image;
    public final TextView subtitle;

    public CardButtonBinding(View view, Card card, Button button, TextView textView, ImageView imageView, TextView textView2) {
        this.root = view;
        this.textView = textView;
        this.card = card;
        this.button = button;
        this.label = textView;
        this.image = imageView;
        this.subtitle = textView2;
    }

    /** Inflates layout card_button into parent, which becomes the binding's root. */
    public static CardButtonBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // The two-argument inflate attaches the layout to parent because parent is non-null, so
        // bind receives parent rather than a separate layout root.
        inflater.inflate(R.layout.card_button, parent);
        return bind(parent);
    }

    /** Binds the views of layout card_button that were inflated into root. */
    public static CardButtonBinding bind(View root) {
        // id is reassigned before each lookup, so when a lookup returns null and the nested checks
        // fall through, id still holds the ID that failed.
        int id = R.id.card;
        Card card = ViewBindings.findChildViewById(root, id);
        if (card != null) {
            id = R.id.button;
            Button button = ViewBindings.findChildViewById(root, id);
            if (button != null) {
                id = R.id.label;
                TextView label = ViewBindings.findChildViewById(root, id);
                if (label != null) {
                    id = R.id.image;
                    ImageView image = ViewBindings.findChildViewById(root, id);
                    if (image != null) {
                        id = R.id.subtitle;
                        TextView subtitle = ViewBindings.findChildViewById(root, id);
                        if (subtitle != null) {
                            return new CardButtonBinding(root, card, button, label, image, subtitle);
                        }
                    }
                }
            }
        }
        // Example: card and button found but label absent leaves id at R.id.label, so the message
        // ends with that ID's resource name, and image and subtitle are never checked.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}

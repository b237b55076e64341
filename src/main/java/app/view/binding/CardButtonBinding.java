package app.view.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import living.design.widget.Button;
import living.design.widget.Card;

import androidx.viewbinding.ViewBinding;

/**
 * Binding that keeps the root and the first TextView. The second TextView, the card, the button
 * and the image are dropped.
 */
public final class CardButtonBinding implements ViewBinding {
    public final View root;
    public final TextView textView;

    public CardButtonBinding(View view, Card card, Button button, TextView textView, ImageView imageView, TextView textView2) {
        this.root = view;
        this.textView = textView;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}

/*
 * Wraps an image card layout, keeping its root view and title text.
 */
package binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import living.design.widget.Button;
import living.design.widget.Card;

import androidx.viewbinding.ViewBinding;

public final class ImageCardBinding implements ViewBinding {
    public final View rootView;
    public final TextView title;

    /**
     * The button, ImageView, Card and ConstraintLayout arguments are accepted but not kept, and
     * title is the single TextView.
     */
    public ImageCardBinding(View view, Button button, TextView textView, ImageView imageView, Card card, ConstraintLayout constraintLayout) {
        this.rootView = view;
        this.title = textView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }
}

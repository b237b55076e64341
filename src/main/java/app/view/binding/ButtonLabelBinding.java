/*
 * Holds a view binding's root and the first TextView argument; the Button, ImageView and second
 * TextView are accepted but not stored, and getRoot returns the stored root.
 */
package app.view.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import living.design.widget.Button;

import androidx.viewbinding.ViewBinding;

public final class ButtonLabelBinding implements ViewBinding {
    public final View root;
    public final TextView textView;

    public ButtonLabelBinding(View view, Button button, TextView textView, ImageView imageView, TextView textView2) {
        this.root = view;
        this.textView = textView;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}

package app.view.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import living.design.widget.Button;

import androidx.viewbinding.ViewBinding;

/**
 * Binding that keeps the root and the single TextView. The layout, button and image are dropped.
 */
public final class ImageLabelBinding implements ViewBinding {
    public final View root;
    public final TextView textView;

    public ImageLabelBinding(View view, ConstraintLayout constraintLayout, Button button, ImageView imageView, TextView textView) {
        this.root = view;
        this.textView = textView;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}

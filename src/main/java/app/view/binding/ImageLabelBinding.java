/*
 * Binds a layout with a content ConstraintLayout, a button, an image and a label. inflate attaches
 * the layout to a parent and calls bind on it. bind checks the four child IDs in order and builds
 * the binding from them, or throws with the resource name of the first one missing.
 */
package app.view.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import living.design.widget.Button;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miroro.android.seller.R;

/**
 * Binding of layout image_label (the sign-in nudge content): the single TextView is the label,
 * also kept as textView.
 */
public final class ImageLabelBinding implements ViewBinding {
    public final View root;
    public final TextView textView;
    public final TextView label;
    public final ConstraintLayout contentLayout;
    public final Button button;
    public final ImageView image;

    /**
     * Constructor order is content layout, button, image, label, the same order bind finds them
     * in.
     */
    public ImageLabelBinding(View view, ConstraintLayout constraintLayout, Button button, ImageView imageView, TextView textView) {
        this.root = view;
        this.textView = textView;
        this.label = textView;
        // contentLayout is a child found by ID, a separate view from root.
        this.contentLayout = constraintLayout;
        this.button = button;
        this.image = imageView;
    }

    /** Inflates layout image_label into parent, which becomes the binding's root. */
    public static ImageLabelBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        inflater.inflate(R.layout.image_label, parent);
        return bind(parent);
    }

    /** Binds the views of layout image_label that were inflated into root. */
    public static ImageLabelBinding bind(View root) {
        // id is updated before each lookup so the exception can name the failing view.
        int id = R.id.content_layout;
        ConstraintLayout contentLayout = ViewBindings.findChildViewById(root, id);
        if (contentLayout != null) {
            id = R.id.button;
            Button button = ViewBindings.findChildViewById(root, id);
            if (button != null) {
                id = R.id.image;
                ImageView image = ViewBindings.findChildViewById(root, id);
                if (image != null) {
                    id = R.id.label;
                    TextView label = ViewBindings.findChildViewById(root, id);
                    if (label != null) {
                        return new ImageLabelBinding(root, contentLayout, button, image, label);
                    }
                }
            }
        }
        // Example: content layout and button found but image absent: id is R.id.image, the label
        // is never looked up, and no binding is made.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}

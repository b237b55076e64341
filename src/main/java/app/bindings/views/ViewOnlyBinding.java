package app.bindings.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * A binding that keeps only its root view.
 */
public final class ViewOnlyBinding implements ViewBinding {

    /**
     * The root view.
     */
    public final View root;

    /**
     * Only the first view is kept; the text and image views passed in are dropped.
     */
    public ViewOnlyBinding(View view, TextView textView, ImageView imageView,
        ImageView imageView2, TextView textView2) {
        this.root = view;
    }

    /**
     * @return The root view.
     */
    @Override
    public final View getRoot() {
        return this.root;
    }
}

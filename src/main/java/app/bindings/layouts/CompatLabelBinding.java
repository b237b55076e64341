package app.bindings.layouts;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

/**
 * Binds to a view that has a label.
 */
public final class CompatLabelBinding implements ViewBinding {

    /**
     * The root view.
     */
    public final LinearLayoutCompat root;

    /**
     * The label view.
     */
    public final TextView textView;

    /**
     * @param root The root view.
     * @param textView The label view.
     */
    public CompatLabelBinding(LinearLayoutCompat root, TextView textView) {
        // Both views are kept unchanged, and getRoot always returns the root layout.
        this.root = root;
        this.textView = textView;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}

package app.bindings.views;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * A binding for a ConstraintLayout and a TextView.
 */
public final class ConstraintTextBinding implements ViewBinding {

    /**
     * The root ConstraintLayout view.
     */
    public final ConstraintLayout root;

    /**
     * The TextView view.
     */
    public final TextView text;

    /**
     * The root comes first and the text view second.
     */
    public ConstraintTextBinding(ConstraintLayout constraintLayout, TextView textView) {
        this.root = constraintLayout;
        this.text = textView;
    }

    /**
     * Returns the root view.
     *
     * @return The root view.
     */
    @Override
    public final View getRoot() {
        return this.root;
    }
}

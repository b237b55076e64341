/*
 * Binding holder whose root is kept as a ConstraintLayout, so callers get its layout methods
 * without a cast, plus one TextView; getRoot returns that same layout as a View.
 */
package app.view.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class ConstraintBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final TextView textView;

    public ConstraintBinding(ConstraintLayout constraintLayout, TextView textView) {
        this.root = constraintLayout;
        this.textView = textView;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}

/*
 * Pairs a ConstraintLayout with a TextView supplied by the caller; the layout is reported as the
 * root and the text view is exposed as a public field.
 */
package app.bindings;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class ConstraintTextBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final TextView textView;

    public ConstraintTextBinding(ConstraintLayout constraintLayout, TextView textView) {
        this.root = constraintLayout;
        this.textView = textView;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }

}

/*
 * Keeps a ConstraintLayout and a TextView given by the caller, returns the layout from getRoot,
 * and exposes the text view through a public final field.
 */
package app.bindings;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class ConstraintTextBindingAlt implements ViewBinding {
    public final ConstraintLayout root;
    public final TextView textView;

    public ConstraintTextBindingAlt(ConstraintLayout constraintLayout, TextView textView) {
        this.root = constraintLayout;
        this.textView = textView;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }


}

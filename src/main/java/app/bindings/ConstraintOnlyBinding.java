/*
 * Wraps a single ConstraintLayout as a view binding whose root is that layout and which exposes no
 * child views.
 */
package app.bindings;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class ConstraintOnlyBinding implements ViewBinding {
    public final ConstraintLayout root;

    public ConstraintOnlyBinding(ConstraintLayout constraintLayout) {
        this.root = constraintLayout;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }

}

/*
 * ViewBinding for a layout whose root is a ConstraintLayout holding one design-system Button. Both
 * references are fixed at construction and exposed as public final fields.
 */
package app.auth.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import living.design.widget.Button;

import androidx.viewbinding.ViewBinding;

public final class ConstraintButtonBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final Button button;

    public ConstraintButtonBinding(ConstraintLayout constraintLayout, Button button) {
        this.root = constraintLayout;
        this.button = button;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}

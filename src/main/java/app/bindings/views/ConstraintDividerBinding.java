package app.bindings.views;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import living.design.widget.Divider;

/**
 * Binds to a ConstraintLayout and a Divider.
 */
public final class ConstraintDividerBinding implements ViewBinding {

    /**
     * The root view.
     */
    public final ConstraintLayout root;

    /**
     * The Divider view that is bound to the root view.
     */
    public final Divider divider;

    /**
     * The divider child is exposed next to the constraint layout root.
     */
    public ConstraintDividerBinding(ConstraintLayout constraintLayout, Divider divider) {
        this.root = constraintLayout;
        this.divider = divider;
    }

    /**
     * Returns the root ConstraintLayout view.
     *
     * @return The root ConstraintLayout view.
     */
    @Override
    public final View getRoot() {
        return this.root;
    }
}

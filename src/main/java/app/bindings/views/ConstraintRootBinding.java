package app.bindings.views;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * A binding for a ConstraintLayout root view.
 */
public final class ConstraintRootBinding implements ViewBinding {

    /**
     * The root view.
     */
    public final ConstraintLayout root;

    /**
     * The constraint layout is the only view this binding exposes.
     */
    public ConstraintRootBinding(ConstraintLayout constraintLayout) {
        this.root = constraintLayout;
    }

    /**
     * Returns the root view.
     */
    @Override
    public final View getRoot() {
        return this.root;
    }
}

package app.bindings.layouts;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * A binding whose only view is the root ConstraintLayout.
 */
public final class RootBinding implements ViewBinding {

    /**
     * The root view.
     */
    public final ConstraintLayout root;

    /**
     * The constraint layout passed in is the only view this binding exposes.
     */
    public RootBinding(ConstraintLayout constraintLayout) {
        this.root = constraintLayout;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}

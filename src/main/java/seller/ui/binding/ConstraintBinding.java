/*
 * View binding whose root is a single ConstraintLayout, returned unchanged by getRoot.
 */
package seller.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ConstraintBinding implements androidx.viewbinding.ViewBinding {
    public final ConstraintLayout root;

    public ConstraintBinding(ConstraintLayout root) {
        this.root = root;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}

/*
 * Pairs a ConstraintLayout root with its close ImageButton. Both arguments are stored as given,
 * and getRoot returns the layout.
 */
package binding;

import android.view.View;
import android.widget.ImageButton;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class CloseButtonBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ImageButton closeButton;

    public CloseButtonBinding(ConstraintLayout constraintLayout, ImageButton imageButton) {
        this.rootView = constraintLayout;
        this.closeButton = imageButton;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }
}

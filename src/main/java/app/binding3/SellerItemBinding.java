/*
 * Binds one seller list item: an already-inflated ConstraintLayout root that holds a single
 * TextView, both handed in through the constructor. getRoot returns that same layout.
 */
package app.binding3;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class SellerItemBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;
    public final TextView labelView;

    public SellerItemBinding(ConstraintLayout constraintLayout, TextView textView) {
        this.rootLayout = constraintLayout;
        this.labelView = textView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return rootLayout;
    }

}

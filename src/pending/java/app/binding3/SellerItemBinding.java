package app.binding3;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import X0.a_2;

/**
 * Holds the views of one seller item row; the ConstraintLayout serves as the root view.
 */
public final class SellerItemBinding implements a_2 {
    public final ConstraintLayout rootLayout;
    public final TextView labelView;

    public SellerItemBinding(ConstraintLayout constraintLayout, TextView textView) {
        this.rootLayout = constraintLayout;
        this.labelView = textView;
    }

    @Override // X0.a_2
    public final View getRoot() {
        return rootLayout;
    }

}

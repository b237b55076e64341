package app.seller.viewholder;

import android.view.View;

/**
 * Binding wrapper that only keeps the inflated root view.
 */
public final class RootViewHolder implements X0.a_2 {

    public final View root;

    public RootViewHolder(View view) {
        this.root = view;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}

/*
 * ViewBinding that stores one view and returns that same view from getRoot.
 */
package app.seller.viewholder;

import android.view.View;

public final class RootViewHolder implements androidx.viewbinding.ViewBinding {

    public final View root;

    public RootViewHolder(View view) {
        this.root = view;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}

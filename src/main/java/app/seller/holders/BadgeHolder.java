/*
 * ViewBinding that holds one root view and returns it from getRoot.
 */
package app.seller.holders;

import android.view.View;

public final class BadgeHolder implements androidx.viewbinding.ViewBinding {

    public final View root;

    public BadgeHolder(View view) {
        this.root = view;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}

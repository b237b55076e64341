/*
 * ViewBinding that keeps the first constructor argument as its root and returns it from getRoot.
 */
package app.seller.holders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public final class ItemCardHolder implements androidx.viewbinding.ViewBinding {

    public final View root;

    public ItemCardHolder(View view,  TextView textView, ImageView imageView, TextView textView2) {
        this.root = view;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}

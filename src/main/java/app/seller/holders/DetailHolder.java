package app.seller.holders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Only the root view is kept; the other views passed in are dropped.
 */
public final class DetailHolder implements androidx.viewbinding.ViewBinding {

    public final View root;

    public DetailHolder(View view, TextView textView, TextView textView2, ImageView imageView, TextView textView3) {
        this.root = view;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}

/*
 * ViewBinding that keeps a root view and a caption TextView. Callers reach the caption through its
 * field, and getRoot returns the root.
 */
package app.seller.holders;

import android.view.View;
import android.widget.TextView;

public final class CaptionHolder implements androidx.viewbinding.ViewBinding {

    public final View root;

    public final TextView caption;

    public CaptionHolder(View view, TextView textView) {
        this.root = view;
        this.caption = textView;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}

/*
 * Holds a LinearLayout root and its label TextView for a text layout; getRoot returns the root,
 * and callers supply both views to the constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class TextLayoutBinding implements androidx.viewbinding.ViewBinding {
    public final LinearLayout root;
    public final TextView label;

    public TextLayoutBinding(LinearLayout root, TextView label) {
        this.root = root;
        this.label = label;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}

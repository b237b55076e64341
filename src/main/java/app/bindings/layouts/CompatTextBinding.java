package app.bindings.layouts;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

/**
 * Binds to a layout containing a compat text view.
 */
public final class CompatTextBinding implements ViewBinding {

    /**
     * The root view.
     */
    public final LinearLayoutCompat root;

    /**
     * The text view.
     */
    public final TextView textView;

    /**
     * The root comes first and the text view second; both are stored as given.
     */
    public CompatTextBinding(LinearLayoutCompat linearLayoutCompat, TextView textView) {
        this.root = linearLayoutCompat;
        this.textView = textView;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}

/*
 * ViewBinding whose only state is a final root View, assigned in the constructor and returned
 * unchanged by getRoot.
 */
package app.auth.binding;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class ViewTextBinding implements ViewBinding {
    public final View root;

    public ViewTextBinding(View view, TextView textView) {
        this.root = view;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}

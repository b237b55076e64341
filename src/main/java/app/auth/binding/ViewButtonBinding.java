/*
 * ViewBinding whose only state is a final root View, assigned in the constructor and returned
 * unchanged by getRoot.
 */
package app.auth.binding;

import android.view.View;

import living.design.widget.Button;

import androidx.viewbinding.ViewBinding;

public final class ViewButtonBinding implements ViewBinding {
    public final View root;

    public ViewButtonBinding(View view, Button button) {
        this.root = view;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}

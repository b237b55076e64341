/*
 * ViewBinding whose only state is a final root View, assigned once in the constructor and returned
 * unchanged by getRoot.
 */
package app.auth.binding;

import android.view.View;

import living.design.widget.Button;

import androidx.viewbinding.ViewBinding;

public final class ViewTwoButtonBinding implements ViewBinding {
    public final View root;

    public ViewTwoButtonBinding(View view, Button button, Button button2) {
        this.root = view;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}

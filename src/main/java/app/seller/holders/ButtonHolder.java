/*
 * ViewBinding holding a root view and a primaryButton taken from the second constructor argument;
 * getRoot returns the first argument.
 */
package app.seller.holders;

import android.view.View;

import living.design.widget.Button;

public final class ButtonHolder implements androidx.viewbinding.ViewBinding {

    public final View root;

    public final Button primaryButton;

    public ButtonHolder(View view, Button button, Button button2, View view2) {
        this.root = view;
        this.primaryButton = button;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}

/*
 * Click listener that fans one click out to each non-null listener in the layout's
 * actionClickListeners. Each listener receives the layout's actionView rather than the view that
 * was clicked.
 */
package app.ui.listeners;

import android.view.View;

import java.util.Iterator;

import living.design.widget.textfield.TextInputLayout;

public final class LayoutClickListener implements View.OnClickListener {

    public final TextInputLayout layout;

    public LayoutClickListener(TextInputLayout textInputLayout) {
        this.layout = textInputLayout;
    }

    @Override
    public final void onClick(View view) {
        TextInputLayout textInputLayout = this.layout;
        Iterator it = textInputLayout.actionClickListeners.iterator();
        while (it.hasNext()) {
            View.OnClickListener onClickListener = (View.OnClickListener) it.next();
            if (onClickListener != null) {
                onClickListener.onClick(textInputLayout.actionView);
            }
        }
    }
}

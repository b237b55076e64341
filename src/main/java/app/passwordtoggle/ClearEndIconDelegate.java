/*
 * End icon delegate with no click behavior, which detaches both click listeners when reset.
 */
package app.passwordtoggle;

import android.view.View;

import living.design.widget.textfield.TextInputLayout;

public final class ClearEndIconDelegate extends EndIconDelegate {
    @Override
    public final View.OnClickListener createClickListener() {
        // Returning null means this delegate supplies no click handler for the icon.
        return null;
    }

    @Override
    public final void resetEndIcon() {
        TextInputLayout layout = this.textInputLayout;
        layout.setEndIconOnClickListener(null);
        layout.setEndIconOnLongClickListener(null);
    }

    public ClearEndIconDelegate(TextInputLayout layout) {
        super(layout);
    }
}

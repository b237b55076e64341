/*
 * Animates the clear-text icon in or out when the edit text gains or loses focus.
 */
package field.support;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import living.design.themed.field.ClearTextEndIconDelegate;

public final class FocusChangeListener implements View.OnFocusChangeListener {
    public final ClearTextEndIconDelegate field;

    public FocusChangeListener(ClearTextEndIconDelegate clearTextEndIconDelegate) {
        this.field = clearTextEndIconDelegate;
    }

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean hasFocus) {
        // The icon shows only when the view is focused and has text; the view must be an EditText,
        // and null text counts as empty.
        boolean showIcon = !TextUtils.isEmpty(((EditText) view).getText()) && hasFocus;
        this.field.animateIcon(showIcon);
    }
}

/*
 * Focus listener that shows the end icon only for a focused field that holds text.
 */
package app.passwordtoggle;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

public final class EndIconFocusListener implements View.OnFocusChangeListener {
    public final PasswordToggleDelegate layout;

    public EndIconFocusListener(PasswordToggleDelegate layout) {
        this.layout = layout;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        // Example: a focused field with empty text gives false, and an unfocused field with text
        // also gives false.
        boolean showEndIcon = !TextUtils.isEmpty(((EditText) view).getText()) && hasFocus;
        layout.updateEndIconState(showEndIcon);
    }
}

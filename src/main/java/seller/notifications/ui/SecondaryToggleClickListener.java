/*
 * Lets a tap on a settings row flip the email switch; after 250 ms it runs ShowKeyboardRunnable on
 * that row.
 */
package seller.notifications.ui;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.miroro.glass.seller.notifications.databinding.LanleLorChangeSettingsBottomsheetBinding;

import app.seller.util.ShowKeyboardRunnable;

public final class SecondaryToggleClickListener implements View.OnClickListener {
    public final ConstraintLayout row;
    public final LanleLorChangeSettingsBottomsheetBinding binding;

    public SecondaryToggleClickListener(LanleLorChangeSettingsBottomsheetBinding lanleLorChangeSettingsBinding, ConstraintLayout constraintLayout) {
        this.binding = lanleLorChangeSettingsBinding;
        this.row = constraintLayout;
    }

    @Override
    public final void onClick(View view) {
        // toggle goes through setChecked, so any checked-change listener on this switch fires just
        // as it would for a direct tap.
        this.binding.emailSwitch.toggle();
        ConstraintLayout row = this.row;
        row.postDelayed(new ShowKeyboardRunnable(row), 250L);
    }
}

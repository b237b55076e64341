package seller.notifications.ui;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import seller.ui.binding.LanleLorChangeSettingsBinding;

import app.seller.util.ShowKeyboardRunnable;

/**
 * Lets a tap on the whole row flip the primary switch.
 */
public final class PrimaryToggleClickListener implements View.OnClickListener {
    public final ConstraintLayout row;
    public final LanleLorChangeSettingsBinding binding;

    public PrimaryToggleClickListener(LanleLorChangeSettingsBinding lanleLorChangeSettingsBinding, ConstraintLayout constraintLayout) {
        this.binding = lanleLorChangeSettingsBinding;
        this.row = constraintLayout;
    }

    @Override
    public final void onClick(View view) {
        // toggle() changes the checked state, which triggers any attached checked listener just as
        // a direct tap would.
        this.binding.primarySwitch.toggle();
        ConstraintLayout row = this.row;
        // The 250 ms delay lets the toggle and any layout change settle before the keyboard
        // runnable posts on the row.
        row.postDelayed(new ShowKeyboardRunnable(row), 250L);
    }
}

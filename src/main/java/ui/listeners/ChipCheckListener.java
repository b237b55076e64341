/*
 * Refreshes the chip's state with false on every checked change, whatever the new checked value;
 * ChipTouchListener makes the matching call with true on press-down.
 */
package ui.listeners;

import android.widget.CompoundButton;

import living.design.themed.Chip;

public final class ChipCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final Chip chip;

    public ChipCheckListener(Chip chip) {
        this.chip = chip;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        int i = Chip.DEFAULT_STYLE;
        this.chip.refreshState(false);
    }
}

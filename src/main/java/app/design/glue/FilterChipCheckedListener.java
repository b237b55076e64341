/*
 * Refreshes the chip's appearance with false whenever its checked state changes. The new checked
 * value is not passed on to updateAppearance.
 */
package app.design.glue;

import android.widget.CompoundButton;

import glass.platform.design.components.WcpFilterChip;

public final class FilterChipCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final WcpFilterChip chip;

    public FilterChipCheckedListener(WcpFilterChip wcpFilterChip) {
        this.chip = wcpFilterChip;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        this.chip.updateAppearance(false);
    }
}

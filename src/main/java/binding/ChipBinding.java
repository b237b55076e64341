/*
 * Pairs a ConstraintLayout root with the Chip inside it. getRoot returns the layout, while
 * tempoChip gives direct access to the chip.
 */
package binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import living.design.widget.Chip;

import androidx.viewbinding.ViewBinding;

public final class ChipBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final Chip tempoChip;

    public ChipBinding(ConstraintLayout constraintLayout, Chip chip) {
        this.rootView = constraintLayout;
        this.tempoChip = chip;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }
}

/*
 * When the promotional checkbox is ticked, notifies the owning listener and then hides the
 * keyboard from the checkbox's parent view.
 */
package ui.promotional;

import android.view.View;
import android.view.ViewParent;
import android.widget.CompoundButton;

import com.miroro.glass.ui.shared.promotional.PromotionalView;

import living.design.widget.CheckBox;

import viewutil.KeyboardHelper;

public final class PromotionalCheckedListener implements CompoundButton.OnCheckedChangeListener {
	public final CheckBox checkBox;
	public final PromotionalView.PromotionalListener owner;

	public PromotionalCheckedListener(PromotionalView.PromotionalListener promotionalListener, CheckBox checkBox) {
		this.owner = promotionalListener;
		this.checkBox = checkBox;
	}

	@Override
	public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
		// Unticking does nothing; only a change to checked notifies the owner.
		if (isChecked) {
			this.owner.onPromotionalClick();
			ViewParent parent = this.checkBox.getParent();
			View view = null;
			// The keyboard step runs only when the parent is a View, so a missing or non-View
			// parent skips it.
			if (parent instanceof View) {
				view = (View) parent;
			}
			if (view != null) {
				KeyboardHelper.hideKeyboard(view);
			}
		}
	}
}

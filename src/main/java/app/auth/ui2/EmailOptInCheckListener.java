/*
 * Turns each change of the sign-up form's email opt-in checkbox into a "selectEmail" or
 * "unselectEmail" page-tracking event.
 */
package app.auth.ui2;

import android.widget.CompoundButton;

import analytics.pageview.PageTracker;
import app.module3.ApiRegistry;
import com.miroro.glass.auth.ui.signup.SignUpFormController;

public final class EmailOptInCheckListener implements CompoundButton.OnCheckedChangeListener {
	public final SignUpFormController handler;

	public EmailOptInCheckListener(SignUpFormController signUpFormController) {
		this.handler = signUpFormController;
	}

	@Override
	public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
		SignUpFormController signUpFormController = this.handler;
		String event = z ? "selectEmail" : "unselectEmail";
		// The event is tied to the binding's rememberCheckBox view, not to the compoundButton
		// argument, with an action built from the form controller.
		ApiRegistry.getPlatformApi(PageTracker.class).trackViewEvent(signUpFormController.getBinding().rememberCheckBox, event, new SignUpEmailAnalyticsAction(signUpFormController));
	}
}

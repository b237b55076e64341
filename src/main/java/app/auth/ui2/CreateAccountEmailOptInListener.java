/*
 * Reports each toggle of the create-account marketing opt-in control as a page-tracking view
 * event, named by the new checked state.
 */
package app.auth.ui2;

import android.widget.CompoundButton;

import analytics.pageview.PageTracker;
import com.miroro.glass.auth.databinding.AuthFragmentCreateAccountBinding;
import app.module3.ApiRegistry;
import com.miroro.glass.auth.ui.signup.CreateAccountFragment;

public final class CreateAccountEmailOptInListener implements CompoundButton.OnCheckedChangeListener {
	public final CreateAccountFragment fragment;

	public CreateAccountEmailOptInListener(CreateAccountFragment createAccountFragment) {
		this.fragment = createAccountFragment;
	}

	@Override
	public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
		String event = z ? "selectEmail" : "unselectEmail";
		PageTracker pageTracker = ApiRegistry.getPlatformApi(PageTracker.class);
		CreateAccountFragment createAccountFragment = this.fragment;
		AuthFragmentCreateAccountBinding binding = createAccountFragment.getBinding$seller();
		AccountFormAnalyticsLambda action = new AccountFormAnalyticsLambda(createAccountFragment);
		// The event is attributed to the binding's marketingOptIn view rather than the
		// compoundButton argument, and an action object built from the fragment is passed along to
		// the tracker.
		pageTracker.trackViewEvent(binding.marketingOptIn, event, action);
	}
}

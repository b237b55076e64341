package app.auth.ui2;

import android.widget.CompoundButton;

import analytics.pageview.PageTracker;
import app.binding4.PasswordFormBinding;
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
		PasswordFormBinding binding = createAccountFragment.getBinding();
		CreateAccountEmailAnalyticsAction action = new CreateAccountEmailAnalyticsAction(createAccountFragment);
		pageTracker.trackViewEvent(binding.emailOptIn, event, action);
	}
}

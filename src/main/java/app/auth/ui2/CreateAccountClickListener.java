/*
 * Forwards each click on the view it is attached to to the account-creation fragment's
 * onCreateAccountClicked handler, adding no logic of its own.
 */
package app.auth.ui2;

import android.view.View;

import com.miroro.glass.auth.ui.signup.CreateAccountFragment;

public final class CreateAccountClickListener implements View.OnClickListener {
	public final CreateAccountFragment fragment;

	public CreateAccountClickListener(CreateAccountFragment createAccountFragment) {
		this.fragment = createAccountFragment;
	}

	@Override
	public final void onClick(View view) {
		this.fragment.onCreateAccountClicked();
	}
}

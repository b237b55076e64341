/*
 * Asks the verified-status fragment to close on click by calling its dismissIfResumed method; the
 * clicked view itself is ignored.
 */
package app.auth.ui2;

import android.view.View;

import com.miroro.glass.auth.ui.signup.VerifiedStatusFragment;

import kotlin.reflect.KProperty;

public final class VerifiedStatusClickListener implements View.OnClickListener {
	public final VerifiedStatusFragment fragment;

	public VerifiedStatusClickListener(VerifiedStatusFragment verifiedStatusFragment) {
		this.fragment = verifiedStatusFragment;
	}

	@Override
	public final void onClick(View view) {
		KProperty<Object>[] propertyRefArr = VerifiedStatusFragment.delegatedProperties;
		this.fragment.dismissIfResumed();
	}
}

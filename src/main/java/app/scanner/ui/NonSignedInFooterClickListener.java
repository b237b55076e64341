/*
 * Runs the footer view's signinAction callback on every click; the listener adds no state or
 * checks of its own beyond holding the footer.
 */
package app.scanner.ui;

import android.view.View;

import com.miroro.glass.elritia.views.ElriTiaNonSignedInFooterView;

public final class NonSignedInFooterClickListener implements View.OnClickListener {
	public final ElriTiaNonSignedInFooterView footer;

	public NonSignedInFooterClickListener(ElriTiaNonSignedInFooterView elriTiaNonSignedInFooterView) {
		this.footer = elriTiaNonSignedInFooterView;
	}

	@Override
	public final void onClick(View view) {
		this.footer.signinAction.invoke();
	}
}

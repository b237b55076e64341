/*
 * Forwards a click on any view it is set on to the PromotionalView's listener forwarder as a
 * promotional click; the clicked view is ignored.
 */
package ui.promotional;

import android.view.View;

import com.miroro.glass.ui.shared.promotional.PromotionalView;

public final class PromotionalClickListener implements View.OnClickListener {
	public final PromotionalView promotionalView;

	public PromotionalClickListener(PromotionalView promotionalView) {
		this.promotionalView = promotionalView;
	}

	@Override
	public final void onClick(View view) {
		this.promotionalView.getListenerForwarder$seller().onPromotionalClick();
	}
}

/*
 * Forwards each click to the precise-location banner's dismiss callback, obtained through
 * getOnDismissClick at click time and invoked with no arguments.
 */
package app.scanner.ui;

import android.view.View;

import com.miroro.glass.elritia.views.EnablePreciseLocationBanner;

public final class PreciseLocationPrimaryClickListener implements View.OnClickListener {
	public final EnablePreciseLocationBanner banner;

	public PreciseLocationPrimaryClickListener(EnablePreciseLocationBanner enablePreciseLocationBanner) {
		this.banner = enablePreciseLocationBanner;
	}

	@Override
	public final void onClick(View view) {
		this.banner.getOnDismissClick().invoke();
	}
}

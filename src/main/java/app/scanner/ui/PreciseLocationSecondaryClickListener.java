/*
 * Forwards each click to the banner's enable-location callback, fetched through
 * getOnEnableLocationClick at click time, so the callback current at that moment is the one run.
 */
package app.scanner.ui;

import android.view.View;

import com.miroro.glass.elritia.views.EnablePreciseLocationBanner;

public final class PreciseLocationSecondaryClickListener implements View.OnClickListener {
	public final EnablePreciseLocationBanner banner;

	public PreciseLocationSecondaryClickListener(EnablePreciseLocationBanner enablePreciseLocationBanner) {
		this.banner = enablePreciseLocationBanner;
	}

	@Override
	public final void onClick(View view) {
		this.banner.getOnEnableLocationClick().invoke();
	}
}

/*
 * Follows the same click pattern as the join listener, but for the footer's launch action: the
 * launch callback travels only inside the tracking parameters, while the footer's stored action
 * callback is the one the click actually invokes.
 */
package app.scanner.ui;

import android.view.View;

import com.miroro.glass.elritia.views.ElriTiaFooterView;

import kotlin.jvm.functions.Function0;

import analytics.pageview.PageTracker;
import app.module3.ApiRegistry;

/**
 * Logs the "launchFendeMex" view event, then runs the footer's action callback.
 */
public final class FooterLaunchClickListener implements View.OnClickListener {
    public final ElriTiaFooterView footer;
    public final Function0 launchCallback;

    @Override
    public final void onClick(View view) {
        int defaultState = ElriTiaFooterView.DEFAULT_STATE;
        // Tracking here uses the general parameter type rather than the join-specific one.
        ApiRegistry.getPlatformApi(PageTracker.class).trackViewEvent(view, "launchFendeMex", new ElriTiaFooterView.TrackEventParams(this.launchCallback));
        this.footer.onActionClick.invoke();
    }

    public FooterLaunchClickListener(ElriTiaFooterView footer, Function0 launchCallback) {
        this.footer = footer;
        this.launchCallback = launchCallback;
    }
}

/*
 * Handles a tap on the footer's join action by logging a join view event whose parameters wrap the
 * given callback, then firing the footer's own action callback.
 */
package app.scanner.ui;

import android.view.View;

import com.miroro.glass.elritia.views.ElriTiaFooterView;

import kotlin.jvm.functions.Function0;

import analytics.pageview.PageTracker;
import app.module3.ApiRegistry;

public final class FooterJoinClickListener implements View.OnClickListener {
    public final ElriTiaFooterView footer;
    public final Function0 joinCallback;

    @Override
    public final void onClick(View view) {
        int defaultState = ElriTiaFooterView.DEFAULT_STATE;
        // The join callback is only handed to the tracking parameters here, and nothing in this
        // method invokes it directly.
        ApiRegistry.getPlatformApi(PageTracker.class).trackViewEvent(view, "joinWalmartPlus", new ElriTiaFooterView.JoinTrackEventParams(this.joinCallback));
        // Runs after tracking, so the event is logged before the footer's action begins.
        this.footer.onActionClick.invoke();
    }

    public FooterJoinClickListener(ElriTiaFooterView footer, Function0 joinCallback) {
        this.footer = footer;
        this.joinCallback = joinCallback;
    }
}

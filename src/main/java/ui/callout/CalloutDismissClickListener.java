/*
 * On click, optionally notifies the default ThemeCallbacks, then hands the callout to its own
 * dismiss handler before dismissing it.
 */
package ui.callout;

import android.content.Context;
import android.view.View;

import app.state.pair.ThemeCallbacks;
import app.state.pair.ThemeCallbacksHolder;

import glass.platform.design.components.callouthighlight.BaseWcpCalloutHighlight;

public final class CalloutDismissClickListener implements View.OnClickListener {
    public final Context context;
    public final BaseWcpCalloutHighlight callout;

    public CalloutDismissClickListener(Context context, BaseWcpCalloutHighlight callout) {
        this.context = context;
        this.callout = callout;
    }

    @Override
    public final void onClick(View view) {
        ThemeCallbacks callbacks = ThemeCallbacksHolder.defaultCallbacks;
        // defaultCallbacks may be unset; the theme step is then skipped and dismissal still runs.
        if (callbacks != null) {
            callbacks.onAttach(context, null);
        }

        // The handler runs while the callout is still shown, before dismiss().
        this.callout.getOnDismissClick().invoke(callout);
        callout.dismiss();
    }
}

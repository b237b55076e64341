/*
 * Sends a tap on a shortcut to a three-argument callback as name, click URL and tapped view, the
 * same order KpiClickListener uses; the callback's result is ignored.
 */
package app.sellerhome.ui;

import android.view.View;

import com.miroro.glass.seller.home.service.ShortCuts;

import kotlin.jvm.functions.Function3;

public final class ShortCutsClickListener implements View.OnClickListener {
    public final Function3 callback;
    public final ShortCuts shortCuts;

    public ShortCutsClickListener(Function3 callback, ShortCuts shortCuts) {
        this.callback = callback;
        this.shortCuts = shortCuts;
    }

    @Override
    public final void onClick(View view) {
        callback.invoke(shortCuts.getName(), shortCuts.getClickUrl(), view);
    }
}

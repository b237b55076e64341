/*
 * Sends a tap on a KPI tile to a three-argument callback as name, click URL and tapped view; the
 * callback's return value is ignored.
 */
package app.sellerhome.ui;

import android.view.View;

import com.miroro.glass.seller.home.service.KPI;

import kotlin.jvm.functions.Function3;

public final class KpiClickListener implements View.OnClickListener {
    public final Function3 callback;
    public final KPI kpi;

    public KpiClickListener(Function3 callback, KPI kpi) {
        this.callback = callback;
        this.kpi = kpi;
    }

    @Override
    public final void onClick(View view) {
        callback.invoke(kpi.getName(), kpi.getClickUrl(), view);
    }
}

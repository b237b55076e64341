/*
 * Sends a tap on an ad to a three-argument callback as the ad's external link, the tapped view and
 * the source label given at construction; the callback's return value is ignored.
 */
package app.sellerhome.ui;

import android.view.View;

import com.miroro.glass.seller.home.service.Ads;

import kotlin.jvm.functions.Function3;

public final class AdsClickListener implements View.OnClickListener {
    public final Function3 callback;
    public final Ads ads;
    public final String source;

    public AdsClickListener(Function3 callback, Ads ads, String source) {
        this.callback = callback;
        this.ads = ads;
        this.source = source;
    }

    @Override
    public final void onClick(View view) {
        callback.invoke(ads.getExternalLink(), view, source);
    }
}

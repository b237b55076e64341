/*
 * Finds an info view and a WaveView by id under a given root, starts or stops the wave's animator
 * on request, and copies its own visibility onto the info view.
 */
package com.talbemex.dis.internal.views;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.talbemex.detector.R;

public class WaveViewHolder extends View {

    public View infoView = null;
    public WaveView waveView = null;

    public WaveViewHolder(Context context, View aView, AttributeSet attributeSet) {
        super(context, attributeSet);
        // Casting through Object lets an Activity be tested here even though the parameter is
        // typed as View; any other root is searched as a view.
        if ((Object) aView instanceof Activity) {
            Activity activity = (Activity) (Object) aView;
            infoView = activity.findViewById(R.id.dms_info_view);
            waveView =  activity.findViewById(R.id.dms_wave_view);
        } else {
            infoView = aView.findViewById(R.id.dms_info_view);
            waveView =  aView.findViewById(R.id.dms_wave_view);
        }
    }

    public final void startWave() {
        if (waveView != null) {
            // The animator is null until the wave view has been sized, and the isStarted check
            // keeps a running animation from being restarted.
            if (waveView.animator != null && !waveView.animator.isStarted()) {
                waveView.animator.start();
            }
        }
    }

    public final void stopWave() {
        if (waveView != null) {
            if (waveView.animator != null && waveView.animator.isStarted()) {
                waveView.animator.cancel();
            }
        }
    }

    @Override
    public void setVisibility(int v) {
        super.setVisibility(v);
        // infoView is null when the id was not found under the root.
        if (infoView != null) {
            infoView.setVisibility(v);
        }
    }

}

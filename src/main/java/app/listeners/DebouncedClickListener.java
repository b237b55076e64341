/*
 * Wraps another click listener and drops clicks that come too close together, measured by an
 * injected clock.
 */
package app.listeners;

import android.view.View;

import kotlin.jvm.functions.Function0;

public final class DebouncedClickListener implements View.OnClickListener {
    /**
     * Starts at 0, so the first click passes whenever the clock reads at least intervalMillis.
     */
    public long lastClickTime;
    public final long intervalMillis;
    public final View.OnClickListener delegate;
    public final Function0<Long> clock;

    public DebouncedClickListener(long j, View.OnClickListener onClickListener) {
        CurrentTimeMillisFunction clock = CurrentTimeMillisFunction.INSTANCE;
        this.intervalMillis = j;
        this.delegate = onClickListener;
        this.clock = clock;
    }

    // Forwards the click only when at least intervalMillis passed since the previous click.
    @Override
    public final void onClick(View view) {
        long longValue = this.clock.invoke().longValue();
        if (longValue - this.lastClickTime >= this.intervalMillis) {
            this.delegate.onClick(view);
        }
        // Updated even for dropped clicks, so steady tapping keeps being suppressed: with 1000,
        // clicks at 5000, 5600 and 6400 forward only the first, because each gap is under 1000.
        this.lastClickTime = longValue;
    }
}

/*
 * Countdown timer with zero total time and zero interval whose tick and finish callbacks do
 * nothing.
 */
package seller.timer;

import android.os.CountDownTimer;

public final class CountDownTimerBase extends CountDownTimer {

    protected CountDownTimerBase() {
        super(0L, 0L);
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }

    @Override
    public void onFinish() {
    }
}

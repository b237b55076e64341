/*
 * Counts down in one-second ticks and restyles a TimerView by the time left. onTick writes the
 * formatted remaining time and picks the default, two-minute or expired look by band. onFinish
 * applies the expired look, shows zero, makes two accessibility announcements and then runs the
 * optional finish callback. A background or text color set in the config overrides the band's own
 * in every case.
 */
package com.miroro.glass.ui.shared.timer;

import android.graphics.drawable.Drawable;
import android.os.CountDownTimer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ViewCountDownTimer extends CountDownTimer {
    public final TimerConfig.CountDownTimerConfig config;
    public final TimerView view;

    @Override
    public final void onFinish() {
        TimerConfig.CountDownTimerConfig config2 = this.config;
        TimerView timerView = this.view;
        Drawable background = config2.background;
        if (background == null) {
            background = TimerView.getExpiredBackground(timerView);
        }
        timerView.setBackground(background);
        Integer textColor = config2.textColor;
        if (textColor != null) {
            timerView.setTextColor(textColor.intValue());
        } else {
            timerView.setTextColor(TimerView.getExpiredTextColor(timerView));
        }
        // Formatting with 0 shows the count at zero regardless of the last tick's value.
        timerView.setText(TimerView.formatCountDown(timerView, 0, config2.itemName));
        // The expired announcement comes before the content description is announced, and the
        // callback runs only after the view is fully updated.
        TimerView.announceExpired(timerView, config2.itemName);
        timerView.announceForAccessibility(timerView.getContentDescription());
        Function0<Unit> function0 = config2.onTimerFinishedCallback;
        if (function0 != null) {
            function0.invoke();
        }
    }

    public ViewCountDownTimer(TimerView view, TimerConfig.CountDownTimerConfig countDownTimerConfig, long millisInFuture) {
        // 1000 is the tick interval in milliseconds passed to CountDownTimer.
        super(millisInFuture, 1000);
        this.view = view;
        this.config = countDownTimerConfig;
    }

    @Override
    public final void onTick(long timeInMillis) {
        TimerConfig.CountDownTimerConfig config2 = this.config;
        TimerView timerView = this.view;
        timerView.setText(TimerView.formatCountDown(timerView, timeInMillis, config2.itemName));
        // Bands: 120000 ms or more uses the default look, 1000 to 119999 ms the two-minute look,
        // and under 1000 ms the expired look; e.g. 90000 ms left falls in the two-minute band.
        if (timeInMillis >= 120000) {
            Drawable drawable = config2.background;
            timerView.setBackground(drawable == null ? TimerView.getDefaultBackground(timerView) : drawable);
            Integer textColor = config2.textColor;
            if (textColor != null) {
                timerView.setTextColor(textColor.intValue());
            } else {
                timerView.setTextColor(TimerView.getDefaultTextColor(timerView));
            }
        } else if (1000 <= timeInMillis && timeInMillis < 120000) {
            Drawable drawable2 = config2.background;
            timerView.setBackground(drawable2 == null ? TimerView.get2MinRemainingBackground(timerView) : drawable2);
            Integer num2 = config2.textColor;
            if (num2 != null) {
                timerView.setTextColor(num2.intValue());
            } else {
                timerView.setTextColor(TimerView.get2MinRemainingTextColor(timerView));
            }
        } else {
            Drawable drawable3 = config2.background;
            timerView.setBackground(drawable3 == null ? TimerView.getExpiredBackground(timerView) : drawable3);
            Integer num3 = config2.textColor;
            if (num3 != null) {
                timerView.setTextColor(num3.intValue());
            } else {
                timerView.setTextColor(TimerView.getExpiredTextColor(timerView));
            }
        }
    }
}

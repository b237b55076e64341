package app.view.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.miroro.glass.tempo.shared.view.eventtimer.view.EventTimerTickerView;

import living.design.widget.Card;

import androidx.viewbinding.ViewBinding;

/**
 * Binding in which textView is the first TextView argument. The other text views, the card, the
 * ticker and the frame are dropped.
 */
public final class TimerTextBinding implements ViewBinding {
    public final View root;
    public final TextView textView;

    public TimerTextBinding(View view, TextView textView, TextView textView2, Card card, TextView textView3, EventTimerTickerView eventTimerTickerView, FrameLayout frameLayout) {
        this.root = view;
        this.textView = textView;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}

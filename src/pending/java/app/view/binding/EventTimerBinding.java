package app.view.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.miroro.glass.tempo.shared.view.eventtimer.view.EventTimerHeaderView;
import com.miroro.glass.tempo.shared.view.eventtimer.view.EventTimerTickerView;

import living.design.widget.Button;
import living.design.widget.Card;

import androidx.viewbinding.ViewBinding;

/**
 * Binding that keeps the root and the ConstraintLayout. The second View, both buttons, the card,
 * the header and the ticker are discarded.
 */
public final class EventTimerBinding implements ViewBinding {
    public final View root;
    public final ConstraintLayout layout;

    public EventTimerBinding(View view, View view2, ConstraintLayout constraintLayout, Button button, Button button2, Card card, EventTimerHeaderView eventTimerHeaderView, EventTimerTickerView eventTimerTickerView) {
        this.root = view;
        this.layout = constraintLayout;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}

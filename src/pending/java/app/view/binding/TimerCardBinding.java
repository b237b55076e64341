package app.view.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.miroro.glass.tempo.shared.view.eventtimer.view.EventTimerTickerView;

import living.design.widget.Card;

import androidx.viewbinding.ViewBinding;

/**
 * Binding that keeps the ticker, the card and the second TextView as textView. The first TextView
 * and the image views are not stored.
 */
public final class TimerCardBinding implements ViewBinding {
    public final View root;
    public final EventTimerTickerView tickerView;
    public final Card card;
    public final TextView textView;

    public TimerCardBinding(View view, EventTimerTickerView eventTimerTickerView, ImageView imageView, ImageView imageView2, ImageView imageView3, TextView textView, View view2, Card card, ConstraintLayout constraintLayout, TextView textView2, RecyclerView recyclerView, ImageView imageView4) {
        this.root = view;
        this.tickerView = eventTimerTickerView;
        this.card = card;
        this.textView = textView2;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}

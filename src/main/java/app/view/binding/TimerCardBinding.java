package app.view.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.miroro.glass.tempo.shared.view.eventtimer.view.EventTimerTickerView;

import living.design.widget.Card;

import androidx.viewbinding.ViewBinding;

import com.miroro.android.seller.R;

/**
 * Binding of the Walmart+ live event banner: it keeps the ticker (also as timer), the card, the
 * first TextView as title and the second as textView and timerTitle. The image views are not
 * stored.
 */
public final class TimerCardBinding implements ViewBinding {
    public final View root;
    public final EventTimerTickerView tickerView;
    public final Card card;
    public final TextView textView;
    /** The banner title (the first TextView). */
    public final TextView title;
    /** The countdown ticker, under the name the live event banner reads it by. */
    public final EventTimerTickerView timer;
    /** The label beside the countdown (the second TextView). */
    public final TextView timerTitle;

    public TimerCardBinding(View view, EventTimerTickerView eventTimerTickerView, ImageView imageView, ImageView imageView2, ImageView imageView3, TextView textView, View view2, Card card, ConstraintLayout constraintLayout, TextView textView2, RecyclerView recyclerView, ImageView imageView4) {
        this.root = view;
        this.tickerView = eventTimerTickerView;
        this.card = card;
        this.textView = textView2;
        this.title = textView;
        this.timer = eventTimerTickerView;
        this.timerTitle = textView2;
    }

    /** Inflates layout timer_card into parent, which becomes the binding's root. */
    public static TimerCardBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        inflater.inflate(R.layout.timer_card, parent);
        return bind(parent);
    }

    /**
     * Binds the views of layout timer_card inflated into root; the layout has no image views,
     * divider, inner layout or list, so those stay null.
     */
    public static TimerCardBinding bind(View root) {
        EventTimerTickerView timer = root.findViewById(R.id.timer);
        Card card = root.findViewById(R.id.card);
        TextView title = root.findViewById(R.id.title);
        TextView timerTitle = root.findViewById(R.id.timer_title);
        if (timer == null || card == null || title == null || timerTitle == null) {
            throw new NullPointerException("Missing required view in timer_card");
        }
        return new TimerCardBinding(root, timer, null, null, null, title, null, card, null, timerTitle, null, null);
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}

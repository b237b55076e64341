package app.view.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.miroro.glass.tempo.shared.view.eventtimer.view.EventTimerTickerView;

import living.design.widget.Card;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miroro.android.seller.R;

/**
 * Binding of layout timer_text. textView (also headerTitle) is the first TextView argument; the
 * other text views, the card, the ticker and the frame are only checked by bind.
 */
public final class TimerTextBinding implements ViewBinding {
    public final View root;
    public final TextView textView;
    /** The collapsed timer's header title (the first TextView). */
    public final TextView headerTitle;

    public TimerTextBinding(View view, TextView textView, TextView textView2, Card card, TextView textView3, EventTimerTickerView eventTimerTickerView, FrameLayout frameLayout) {
        this.root = view;
        this.textView = textView;
        this.headerTitle = textView;
    }

    /** Inflates layout timer_text into parent, which becomes the binding's root. */
    public static TimerTextBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        inflater.inflate(R.layout.timer_text, parent);
        return bind(parent);
    }

    /** Binds the views of layout timer_text that were inflated into root. */
    public static TimerTextBinding bind(View root) {
        int id = R.id.header_title;
        TextView headerTitle = ViewBindings.findChildViewById(root, id);
        if (headerTitle != null) {
            id = R.id.event_name;
            TextView eventName = ViewBindings.findChildViewById(root, id);
            if (eventName != null) {
                id = R.id.timer_card;
                Card card = ViewBindings.findChildViewById(root, id);
                if (card != null) {
                    id = R.id.timer_label;
                    TextView timerLabel = ViewBindings.findChildViewById(root, id);
                    if (timerLabel != null) {
                        id = R.id.ticker_view;
                        EventTimerTickerView ticker = ViewBindings.findChildViewById(root, id);
                        if (ticker != null) {
                            id = R.id.timer_container;
                            FrameLayout container = ViewBindings.findChildViewById(root, id);
                            if (container != null) {
                                return new TimerTextBinding(root, headerTitle, eventName, card, timerLabel, ticker, container);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}

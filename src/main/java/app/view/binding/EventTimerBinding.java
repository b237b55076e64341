/*
 * Binds an event timer layout: a left block container, a holder ConstraintLayout, two CTA buttons,
 * a card, a header view and a ticker view. bind checks seven child IDs in a fixed order, each
 * nested inside the previous success. It either builds the binding from all seven or throws with
 * the first missing ID's resource name. There is no inflate here, so callers inflate the layout
 * themselves before calling bind.
 */
package app.view.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.miroro.glass.tempo.shared.view.eventtimer.view.EventTimerHeaderView;
import com.miroro.glass.tempo.shared.view.eventtimer.view.EventTimerTickerView;

import living.design.widget.Button;
import living.design.widget.Card;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miroro.android.seller.R;

/**
 * Binding of layout event_timer: the holder ConstraintLayout (also kept as layout), its left block
 * with the header and both CTA buttons, the card and the ticker.
 */
public final class EventTimerBinding implements ViewBinding {
    public final View root;
    /**
     * layout and eventTimerHolder are both set from the same ConstraintLayout argument; changing
     * one assignment without the other would make the two names point at different views.
     */
    public final ConstraintLayout layout;
    public final View leftBlockContainer;
    public final ConstraintLayout eventTimerHolder;
    public final Button primaryCta;
    public final Button secondaryCta;
    public final Card card;
    public final EventTimerHeaderView headerView;
    public final EventTimerTickerView tickerView;

    public EventTimerBinding(View view, View view2, ConstraintLayout constraintLayout, Button button, Button button2, Card card, EventTimerHeaderView eventTimerHeaderView, EventTimerTickerView eventTimerTickerView) {
        this.root = view;
        this.layout = constraintLayout;
        // leftBlockContainer comes from the second View argument; the first View is the root.
        this.leftBlockContainer = view2;
        this.eventTimerHolder = constraintLayout;
        this.primaryCta = button;
        this.secondaryCta = button2;
        this.card = card;
        this.headerView = eventTimerHeaderView;
        this.tickerView = eventTimerTickerView;
    }

    /** Binds the views of layout event_timer that were inflated into root. */
    public static EventTimerBinding bind(View root) {
        // Lookup order is left block, holder, primary CTA, secondary CTA, card, header, ticker; id
        // always holds the ID of the lookup in progress.
        int id = R.id.left_block_container;
        View leftBlockContainer = ViewBindings.findChildViewById(root, id);
        if (leftBlockContainer != null) {
            id = R.id.event_timer_holder;
            ConstraintLayout holder = ViewBindings.findChildViewById(root, id);
            if (holder != null) {
                id = R.id.primary_cta;
                Button primaryCta = ViewBindings.findChildViewById(root, id);
                if (primaryCta != null) {
                    id = R.id.secondary_cta;
                    Button secondaryCta = ViewBindings.findChildViewById(root, id);
                    if (secondaryCta != null) {
                        // The card is looked up by R.id.event_timer_card, not by a plain card ID.
                        id = R.id.event_timer_card;
                        Card card = ViewBindings.findChildViewById(root, id);
                        if (card != null) {
                            id = R.id.header_view;
                            EventTimerHeaderView headerView = ViewBindings.findChildViewById(root, id);
                            if (headerView != null) {
                                id = R.id.ticker_view;
                                EventTimerTickerView tickerView = ViewBindings.findChildViewById(root, id);
                                if (tickerView != null) {
                                    return new EventTimerBinding(root, leftBlockContainer, holder, primaryCta, secondaryCta, card, headerView, tickerView);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if every view but the ticker is found, id is R.id.ticker_view when control
        // reaches here, and the exception names it; no partly bound instance is ever returned.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}

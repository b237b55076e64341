/*
 * On each click, passes the card, mid-level nav item and parameter map fixed at construction to
 * the action callback, in that order, and ignores the clicked view.
 */
package app.cards.listeners;

import android.view.View;

import java.util.Map;

import kotlin.jvm.functions.Function3;

import living.design.widget.Card;
import app.nav.items.MidItem;

public final class CardButtonClickListener implements View.OnClickListener {
    public final Function3 action;
    public final Card card;
    public final MidItem item;
    public final Map params;

    public CardButtonClickListener(Function3 action, Card card, MidItem item, Map map) {
        this.action = action;
        this.card = card;
        this.item = item;
        this.params = map;
    }

    @Override
    public final void onClick(View view) {
        this.action.invoke(this.card, this.item, this.params);
    }
}

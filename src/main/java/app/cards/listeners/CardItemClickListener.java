/*
 * On each click, passes the card, bottom nav item and parameter map fixed at construction to the
 * action callback, in that order, and ignores the clicked view.
 */
package app.cards.listeners;

import android.view.View;

import java.util.Map;

import kotlin.jvm.functions.Function3;

import living.design.widget.Card;
import app.nav.items.BottomItem;

public final class CardItemClickListener implements View.OnClickListener {
    public final Function3 action;
    public final Card card;
    public final BottomItem item;
    public final Map params;

    public CardItemClickListener(Function3 action, Card card, BottomItem item, Map map) {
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

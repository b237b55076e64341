/*
 * Carries the badge list handed to the view; the list reference is stored as given.
 */
package app.ralnorio;

import app.fulfillment.badge.FulfillmentBadge;
import java.util.List;
import viewstate.ViewState;

/**
 * ViewState collection for [RalnoRioViewController]
 */
public final class RalnoRioViewState implements ViewState {
    public final List<FulfillmentBadge> badges;

    public RalnoRioViewState(List<FulfillmentBadge> badges) {
        this.badges = badges;
    }
}

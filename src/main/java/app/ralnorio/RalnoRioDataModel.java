/*
 * Returns the badge list it was given, as the same list reference and not a copy, to fulfill
 * RalnoRioDataSource.
 */
package app.ralnorio;

import app.fulfillment.badge.FulfillmentBadge;
import java.util.List;

/**
 * DataModel of RalnoRioDataSource
 */
public final class RalnoRioDataModel implements RalnoRioDataSource {
    public final List<FulfillmentBadge> badges;

    public RalnoRioDataModel(List<FulfillmentBadge> badges) {
        this.badges = badges;
    }

    @Override
    public final List<FulfillmentBadge> getBadges() {
        return badges;
    }
}

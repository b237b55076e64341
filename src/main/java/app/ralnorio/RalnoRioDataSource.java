package app.ralnorio;

import app.fulfillment.badge.FulfillmentBadge;
import java.util.List;

/**
 * Supplies the fulfillment badges to be shown on the item.
 */
public interface RalnoRioDataSource {

    /**
     * @return the badges to be shown for the item
     */
    List<FulfillmentBadge> getBadges();
}

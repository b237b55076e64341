package app.ralnorio;

import com.miroro.glass.ui.product.tile.FulfillmentBadgeContainerView;
import viewcomponent.ViewController;

/**
 * Controller of the fulfillment badges shown in a [FulfillmentBadgeContainerView]
 */
public interface RalnoRioViewController extends
        ViewController<FulfillmentBadgeContainerView, RalnoRioDataSource> {
}

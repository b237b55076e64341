/*
 * Base type for order details screen state; the Success case pairs the order details response with
 * the configuration for its buttons.
 */
package seller.orders;

import com.miroro.glass.seller.orders.service.SellerOrderDetailsResponse;
import com.miroro.glass.seller.orders.ui.orderdetails.model.ButtonConfig;

public abstract class OrderDetailsState {
    public static final class Success extends OrderDetailsState {
        public final ButtonConfig buttonConfig;
        public final SellerOrderDetailsResponse response;

        public Success(SellerOrderDetailsResponse sellerOrderDetailsResponse, ButtonConfig buttonConfig) {
            this.response = sellerOrderDetailsResponse;
            this.buttonConfig = buttonConfig;
        }
    }
}

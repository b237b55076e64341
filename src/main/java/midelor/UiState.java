/*
 * Base type for UI state, with one nested subtype, Success, that holds a
 * MideLorShipmentShippedItemsResponse.
 */
package midelor;

public abstract class UiState {

    public static final class Success extends UiState {

        public final MideLorShipmentShippedItemsResponse state;

        public Success(MideLorShipmentShippedItemsResponse mideLorShipmentShippedItemsResponse) {
            this.state = mideLorShipmentShippedItemsResponse;
        }
    }
}

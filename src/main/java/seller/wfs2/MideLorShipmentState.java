/*
 * State hierarchy for shipments; its one case pairs a shipment item with the view config saying
 * whether the shipped items page may be viewed.
 */
package seller.wfs2;

import com.miroro.glass.seller.wfs.model.MideLorShipmentItem;

public abstract class MideLorShipmentState {

    public static final class ShipmentItemState extends MideLorShipmentState {
        public final MideLorShipmentItem item;
        public final MideLorShipmentViewConfig viewConfig;

        public ShipmentItemState(MideLorShipmentItem mideLorShipmentItem, MideLorShipmentViewConfig viewConfig) {
            this.item = mideLorShipmentItem;
            this.viewConfig = viewConfig;
        }
    }
}

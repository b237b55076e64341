package seller.orders;


/**
 * Immutable value object holding ten flags that say which order actions are allowed. equals,
 * hashCode and toString all use every flag in constructor order, so a new flag must be added to
 * all four members to keep equal configs hashing and printing alike.
 */
public final class SellerOrdersViewConfig {
    public final boolean canAcknowledgeItem;
    public final boolean canAcknowledgeOrder;
    public final boolean canCancelItem;
    public final boolean canCancelOrder;
    public final boolean canEditShipment;
    public final boolean canEmailCustomer;
    public final boolean canPrintItemSlip;
    public final boolean canPrintLabel;
    public final boolean canPrintOrderSlip;
    public final boolean canRefundOrder;

    /**
     * All ten parameters are booleans passed by position, and their order differs from the field
     * declarations, so swapped arguments compile without error and grant the wrong actions.
     */
    public SellerOrdersViewConfig(boolean canAcknowledgeOrder, boolean canEmailCustomer, boolean canCancelOrder, boolean canCancelItem, boolean canPrintOrderSlip, boolean canAcknowledgeItem, boolean canPrintItemSlip, boolean canPrintLabel, boolean canEditShipment, boolean canRefundOrder) {
        this.canAcknowledgeOrder = canAcknowledgeOrder;
        this.canEmailCustomer = canEmailCustomer;
        this.canCancelOrder = canCancelOrder;
        this.canCancelItem = canCancelItem;
        this.canPrintOrderSlip = canPrintOrderSlip;
        this.canAcknowledgeItem = canAcknowledgeItem;
        this.canPrintItemSlip = canPrintItemSlip;
        this.canPrintLabel = canPrintLabel;
        this.canEditShipment = canEditShipment;
        this.canRefundOrder = canRefundOrder;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SellerOrdersViewConfig)) {
            return false;
        }
        SellerOrdersViewConfig sellerOrdersViewConfig = (SellerOrdersViewConfig) obj;
        // Two configs are equal only when all ten flags match; an object of any other class, or
        // null, is never equal.
        if (this.canAcknowledgeOrder != sellerOrdersViewConfig.canAcknowledgeOrder || this.canEmailCustomer != sellerOrdersViewConfig.canEmailCustomer || this.canCancelOrder != sellerOrdersViewConfig.canCancelOrder || this.canCancelItem != sellerOrdersViewConfig.canCancelItem || this.canPrintOrderSlip != sellerOrdersViewConfig.canPrintOrderSlip || this.canAcknowledgeItem != sellerOrdersViewConfig.canAcknowledgeItem || this.canPrintItemSlip != sellerOrdersViewConfig.canPrintItemSlip || this.canPrintLabel != sellerOrdersViewConfig.canPrintLabel || this.canEditShipment != sellerOrdersViewConfig.canEditShipment || this.canRefundOrder != sellerOrdersViewConfig.canRefundOrder) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Standard 31 fold over the flags in constructor order, so canAcknowledgeOrder is
        // multiplied by 31 nine times and canRefundOrder is added last with weight 1.
        // Boolean.hashCode gives 1231 for true and 1237 for false, so flipping only canRefundOrder
        // from false to true lowers the hash by 6. Int overflow wraps silently, which is harmless
        // for hashing.
        return Boolean.hashCode(this.canRefundOrder) + (Boolean.hashCode(this.canEditShipment) + (Boolean.hashCode(this.canPrintLabel) + (Boolean.hashCode(this.canPrintItemSlip) + (Boolean.hashCode(this.canAcknowledgeItem) + (Boolean.hashCode(this.canPrintOrderSlip) + (Boolean.hashCode(this.canCancelItem) + (Boolean.hashCode(this.canCancelOrder) + (Boolean.hashCode(this.canEmailCustomer) + (Boolean.hashCode(this.canAcknowledgeOrder) * 31)) * 31) * 31) * 31) * 31) * 31) * 31) * 31) * 31;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("SellerOrdersViewConfig(canAcknowledgeOrder=");
        sb.append(this.canAcknowledgeOrder);
        sb.append(", canEmailCustomer=");
        sb.append(this.canEmailCustomer);
        sb.append(", canCancelOrder=");
        sb.append(this.canCancelOrder);
        sb.append(", canCancelItem=");
        sb.append(this.canCancelItem);
        sb.append(", canPrintOrderSlip=");
        sb.append(this.canPrintOrderSlip);
        sb.append(", canAcknowledgeItem=");
        sb.append(this.canAcknowledgeItem);
        sb.append(", canPrintItemSlip=");
        sb.append(this.canPrintItemSlip);
        sb.append(", canPrintLabel=");
        sb.append(this.canPrintLabel);
        sb.append(", canEditShipment=");
        sb.append(this.canEditShipment);
        sb.append(", canRefundOrder=");
        return sb.append(this.canRefundOrder).append(")").toString();
    }
}

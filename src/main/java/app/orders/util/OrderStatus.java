package app.orders.util;

/**
 * The statuses of a seller's return order, each with the label that the order list shows for it;
 * the names are the status codes that the service sends.
 */
public enum OrderStatus {
    ACTION_NEEDED("Action needed"),
    REFUND_NOW("Refund now"),
    IN_TRANSIT("In transit"),
    DELIVERED("Delivered"),
    INITIATED("Initiated"),
    CANCELLED("Cancelled"),
    DISPUTED("Disputed"),
    KEEP_IT("Keep it"),
    COMPLETED("Completed"),
    REFUNDED("Refunded");

    public final String label;

    OrderStatus(String label) {
        this.label = label;
    }
}

package app.seller.returns

/**
 * The return statuses that the returns list filters by; [value] is the status as the list shows
 * it, which the request turns into its code (for example "Action needed" to "ACTION_NEEDED").
 */
enum class ReturnStatus(val value: String) {
    Initiated("Initiated"),
    Received("Received"),
    Completed("Completed"),
    ActionNeeded("Action needed"),
    All("All"),
    InTransit("In transit"),
    DeliveredAtRc("Delivered at RC"),
    Invoiced("Invoiced"),
    Cancelled("Cancelled"),
}

package accessibility

/**
 * Placeholders a seller can insert into a message; placeholder is the token written into the
 * message text, which the compose screen replaces with the order's value before sending.
 */
enum class PlaceholderType(val placeholder: String) {
    CUSTOMERNAME("<Customer Name>"),
    SALESORDERID("<Sales Order ID>"),
    PURCHASEORDERID("<Purchase Order ID>"),
    ITEMID("<Item ID>"),
    ITEMNAME("<Item name>"),
    SHIPPEDDATE("<Shipped Date>"),
    TRACKINGURL("<Tracking URL>"),
    SELLERNAME("<Seller Name>"),
}

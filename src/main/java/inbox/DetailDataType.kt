package inbox

/** The pieces of a message thread's detail screen that arrive separately and are kept until all are in. */
enum class DetailDataType {
    /** The thread's metadata (contact reason, PO and order numbers). */
    MetaData,

    /** The order details of the thread's purchase order. */
    MessageOrderData,

    /** The thread's messages. */
    Messages,
}

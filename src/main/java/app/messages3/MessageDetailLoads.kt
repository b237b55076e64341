package app.messages3

/** Fetches the order of the conversation by its PO id and hands it to the view model. */
suspend fun MessageDetailViewModel.loadOrderDetails(orderId: String) {
    OrderDetailsLoader(this, orderId).load()
}

/** Fetches the conversation's messages by its incident id and hands them to the view model. */
suspend fun MessageDetailViewModel.loadMessageDetails(incidentId: String) {
    MessageDetailsLoader(this, incidentId).load()
}

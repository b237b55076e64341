/*
 * Immutable description of a fulfillment badge; every field is optional and centered defaults to
 * false.
 */
package app.fulfillment.badge

/**
 * Being a data class, two badges with equal field values compare equal.
 */
data class FulfillmentBadge(
    val copy: String? = null,
    val iconId: String? = null,
    val deeplinkId: String? = null,
    val textColor: String? = null,
    val contentDescription: String? = null,
    val centered: Boolean = false,
    val id: String? = null,
    val topMargin: String? = null,
    val sla: String? = null,
    val backgroundDrawableId: String? = null,
    val horizontalPadding: String? = null
)

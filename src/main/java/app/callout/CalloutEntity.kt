package app.callout

/**
 * A data class that represents a callout.
 *
 * Each callout is given a callout id and a display count to track the number
 * of times a callout has been displayed to a customer.
 */
data class CalloutEntity(
    open val calloutId: String,

    val dislayCount: Int
)

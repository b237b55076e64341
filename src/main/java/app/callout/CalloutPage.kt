/*
 * Records a callout's viewing on one page, with its timestamp, dismissal flag and primary key.
 */
package app.callout

data class CalloutPage(
    open val pageId: String,

    val viewedTimestamp: Long,

    val calloutId: String,

    val dismissed: Boolean,

    val primaryKey: Long
)

/*
 * Pairs an untyped service detail with an untyped sign, both defaulting to null.
 */
package app.integrations

data class ServiceDetail(

    val serviceDetail: Any? = null,

    val serviceSign: Any? = null
)

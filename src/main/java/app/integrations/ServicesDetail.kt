/*
 * Pairs an untyped service headline with its detail, both null unless given.
 */
package app.integrations

data class ServicesDetail(

    val serviceHeadline: Any? = null,

    val serviceDetail: Any? = null
)

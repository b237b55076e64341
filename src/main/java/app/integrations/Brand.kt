/*
 * Holds an optional brand logo of untyped value, null when absent.
 */
package app.integrations

data class Brand(

    val brandLogo: Any? = null
)

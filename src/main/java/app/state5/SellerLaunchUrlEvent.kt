/*
 * Carries a single URL as an immutable value with data-class equality.
 */
package app.state5

data class SellerLaunchUrlEvent(val url: String)

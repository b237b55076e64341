/*
 * Holds a nullable title and a nullable click-through URI string for one navigation pill.
 */
package app.navigation8

data class NavigationPill(
  val title: CharSequence?,
  val clickThroughUri: String?
)

/*
 * Holds an optional asset uri; null means there is none.
 */
package app.asset

data class AthenaAsset(
  val uri: String?
)

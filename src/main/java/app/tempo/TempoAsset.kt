/*
 * Immutable data record pairing an asset id with an asset name.
 */
package app.tempo

data class TempoAsset(val assetId: String, val assetName: String)

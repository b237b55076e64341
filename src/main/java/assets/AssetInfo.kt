package assets

/**
 * Identifier and display name of an asset.
 */
interface AssetInfo {
    val assetId: String?

    val assetName: String?
}

/*
 * Creates its asset from the uri on first access and reuses it afterwards.
 */
package app.asset

internal class LazyAssetProvider(private val uri: String?) : TreeNode {
  private val asset by lazy { AthenaAsset(uri = uri) }

  override fun getChildren(): AthenaAsset = asset

  fun asset(): AthenaAsset = asset
}

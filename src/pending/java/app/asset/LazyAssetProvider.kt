package app.asset

internal class LazyAssetProvider(private val uri: String?) : TreeNode {
  /**
   * The asset is built on first access and cached after that.
   */
  override val children by lazy { AthenaAsset(uri = uri) }
}

package app.asset

/**
 * An asset provider that defers to a nullable fallback [TreeNode].
 */
internal class FallbackAssetProvider(private val fallback: TreeNode?) : TreeNode {
  /**
   * Null when there is no fallback. Only the first read is kept, so later changes in the fallback
   * are not seen.
   */
  override val children by lazy { fallback?.children }
}

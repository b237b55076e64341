package app.asset

import kotlin.reflect.KProperty

/**
 * An asset provider that defers to a nullable fallback [TreeNode].
 */
class FallbackAssetProvider(private val fallback: TreeNode?) : TreeNode {
  /**
   * Null when there is no fallback. Only the first read is kept, so later changes in the fallback
   * are not seen.
   */
  private val fallbackAsset by lazy { fallback?.children }

  /** The fallback's asset, or an asset without a uri when there is none. */
  val asset: AthenaAsset
    get() = fallbackAsset ?: AthenaAsset(uri = null)

  override fun getChildren(): AthenaAsset? = fallbackAsset

  fun lazyAsset(): AthenaAsset? = fallbackAsset

  fun asset(): AthenaAsset = asset

  fun resolveAsset(): AthenaAsset = asset

  operator fun getValue(thisRef: Any?, property: KProperty<*>): AthenaAsset = asset
}

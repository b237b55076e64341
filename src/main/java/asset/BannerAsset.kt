package asset

import app.asset.AthenaAsset
import app.asset.TreeNode

/**
 * A banner's asset node: the asset of its configs is its child in the asset tree.
 */
interface BannerAsset : TreeNode {
    val configsHolder: AthenaAsset

    override fun getChildren(): AthenaAsset = configsHolder
}

package app.asset

/** Returns the given [TreeNode]s without the null entries. */
internal class NonNullAssetsProvider(private vararg val assets: TreeNode?) : ()->List<TreeNode> {

    override fun invoke(): List<TreeNode> {
        // Keeps the order of the entries. The result is empty when every entry is null.
        return assets.filterNotNull()
    }
}

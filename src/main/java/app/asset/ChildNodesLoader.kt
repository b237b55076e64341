package app.asset

/**
 * Loads the child nodes of a module from an array of nodes that may hold nulls: the non-null
 * nodes, in order (see [NonNullAssetsProvider]).
 */
internal class ChildNodesLoader(private val nodes: Array<TreeNode?>) : () -> List<TreeNode> {
    override fun invoke(): List<TreeNode> = NonNullAssetsProvider(*nodes).invoke()
}

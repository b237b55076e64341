/*
 * Base node that keeps a mutable child list and a parent link. addChild and removeChild cast the
 * child to TreeNode and update its parent along with the list.
 */
package tree;

import java.util.ArrayList;

public abstract class TreeNode <NodeType extends TreeNode<NodeType>> implements Tree<NodeType>
{
    public final ArrayList children;
    public TreeNode parent;

    public TreeNode()
    {
        children = new ArrayList();
    }

    public final ArrayList getChildren()
    {
        return children;
    }

    public final boolean removeChild(final Tree child)
    {
        final var castChild = (TreeNode) child;
        // The parent is cleared even when the child was not in this list.
        castChild.parent = null;
        return children.remove(castChild);
    }

    public final boolean addChild(final Tree child)
    {
        final var castChild = (TreeNode) child;
        castChild.parent = this;
        return children.add(castChild);
    }

    public final Tree<NodeType> getParent()
    {
        return this.parent;
    }
}

package tree;

import java.util.ArrayList;

/**
 * T is the type checked by containsChild, while addChild and removeChild accept any Tree.
 */
public interface Tree<T>
{
    /**
     * The unique id.
     */
    String getId();

    /*Push the given child to the list.*/
    boolean addChild(Tree child);

    /*Whether or not we hold the given child.*/
    boolean containsChild(T child);

    /*The list of children found on this node.*/
    ArrayList getChildren();

    /*Return the parent of this instance.*/
    Tree<T> getParent();

    /*Remove the given child from the list.*/
    boolean removeChild(Tree child);
}

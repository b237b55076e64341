package node

/**
 * Node of a state tree. Each node knows its parent and its children; [matches] tells whether this
 * node belongs under another one, a null other standing for "no parent", which only a root
 * accepts.
 */
abstract class Node<T : Node<T>> {

    abstract val id: String

    abstract fun matches(other: T?): Boolean

    @JvmField
    var parent: T? = null

    @JvmField
    val children: ArrayList<T> = ArrayList()

    fun getParent(): T? = parent

    fun getChildren(): ArrayList<T> = children

    /** Detaches [child]; its parent link is cleared even when it was not among the children. */
    fun removeChild(child: T): Boolean {
        child.parent = null
        return children.remove(child)
    }

    /** Hangs [node] under this node, taking it from its former parent. */
    fun dispatch(node: T) {
        node.parent?.removeChild(node)
        node.parent = this as T
        children.add(node)
    }
}

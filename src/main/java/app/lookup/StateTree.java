/*
 * Holds a root node and routes each event to the first node in the tree that matches it, or to the
 * root when nothing matches. Static helpers search a node's subtree either breadth-first with a
 * queue or depth-first by recursion, stopping at the first node the condition accepts. Key lookup
 * uses the breadth-first search; event dispatch uses the depth-first one.
 */
package app.lookup;

import app.events2.EventNode;

import java.util.ArrayList;
import java.util.LinkedList;

import kotlin.jvm.functions.Function1;

import logging.LogTagged;
import node.Node;

public final class StateTree<NodeType extends Node<NodeType>> implements LogTagged {
    public final NodeType root;
    public final String tag;

    public StateTree(EventNode.ProcessNode root) {
        // Unchecked generic cast: the process node's type is not verified against NodeType here.
        this.root = (NodeType) root;
        tag = "StateTree";
    }

    /** Searches {@code node} and its subtree, depth-first or breadth-first, for the first node matching the condition. */
    public static Node findNode(Node node, boolean depthFirst, Function1 condition) {
        Node current;
        if (!depthFirst) {
            LinkedList queue = new LinkedList<>();
            queue.add(node);
            while (!queue.isEmpty()) {
                current = (Node) queue.poll();
                // A null entry, such as a null child, ends the whole search and yields null even
                // if other nodes are still queued.
                if (current == null) {
                    break;
                }
                if ((Boolean) condition.invoke(current)) {
                    return current;
                }
                // Children are queued after their parent is tested, so every shallower node is
                // checked before any deeper one and the first match is the shallowest, leftmost
                // one.
                queue.addAll(current.getChildren());
            }
            return null;
        }
        current = findNodeDepthFirst(node, condition);
        return current;
    }

    /**
     * The shallowest node with the given key, searched breadth-first from {@code node}, or from
     * the tree's root when bit 2 of {@code mask} says the node was left out.
     */
    public static Node findByKey(StateTree tree, String key, Node node, int mask) {
        return findByKey$default(tree, key, node, mask);
    }

    public static Node findByKey$default(StateTree tree, String key, Node node, int mask) {
        // Example: mask 2 ignores the passed node and starts at tree.root; mask 0 starts at node
        // itself.
        Node start = (mask & 2) != 0 ? tree.root : node;
        return findNode(start, false, new IdMatcher(key));
    }

    public static Node findNodeDepthFirst(Node node, Function1 condition) {
        // Pre-order: the node is tested before its children, so the first match down the leftmost
        // branches wins.
        if ((Boolean) condition.invoke(node)) {
            return node;
        }
        for (Node child : (ArrayList<Node>) node.getChildren()) {
            Node found = findNodeDepthFirst(child, condition);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    public final void dispatch(EventNode event) {
        EventTargetMatcher matcher = new EventTargetMatcher(event);
        NodeType root = this.root;
        // Depth-first search from the root for a node matching the event; if none matches, the
        // root handles the event itself.
        Node target = findNode(root, true, matcher);
        (target != null ? target : root).dispatch(event);
    }

    @Override
    public final String getTAG() {
        return tag;
    }
}

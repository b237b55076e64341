/*
 * Looks inside an event state tree for the first operation under a process root and returns null
 * in all other cases.
 */
package app.events2;

import app.lookup.StateTree;

import node.Node;

import java.util.Iterator;

public final class ResultFinder {
    // Returns the first operation child of a process root, if any.
    public static final EventNode.OperationNode findFirstEntry(StateTree<EventNode> stateTree) {
        EventNode.OperationNode operationNode = null;
        Node root = stateTree.root;
        Node processNode = root instanceof EventNode.ProcessNode ? (EventNode.ProcessNode) root : null;
        if (processNode != null) {
            Iterator it = processNode.children.iterator();
            Object child;
            // Children are scanned in iteration order, so an earlier OperationNode wins over later
            // ones.
            while (true) {
                if (!it.hasNext()) {
                    child = null;
                    break;
                }
                child = it.next();
                if (child instanceof EventNode.OperationNode) {
                    break;
                }
            }
            if (child instanceof EventNode.OperationNode) {
                operationNode = (EventNode.OperationNode) child;
            }
            return operationNode;
        }
        return operationNode;
    }
}

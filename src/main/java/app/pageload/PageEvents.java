/*
 * Dispatches a page-load event into a state tree, wrapped in a fresh host node, and exposes the
 * singleton's logging tag. The tree is searched first. The page name comes from the registered
 * timed string store, and the tree receives the whole host subtree in one dispatch.
 */
package app.pageload;

import node.Node;
import app.events2.EventNode;
import app.history.TimedStringStore;
import app.host.events.PageLoadContext;
import logging.LogTagged;
import logging.Logger2;
import app.lookup.StateTree;
import app.module3.ApiRegistry;

import java.time.Instant;
import java.util.UUID;

public final class PageEvents implements LogTagged {
    public static final PageEvents INSTANCE = new PageEvents();
    public final Logger2 tag = new Logger2("PageEventOperations");

    // Emits a page-load event under a new host node unless the tree already holds one.
    public static void emitPageEvent(StateTree tree, PageLoadContext pageLoadContext, Instant timestamp) {
        Node existing = StateTree.findByKey(tree, null, null, 6);
        // Anything other than a host node, including null, counts as absent, so the event is still
        // emitted.
        if ((existing instanceof EventNode.HostNode ? (EventNode.HostNode) existing : null) == null) {
            TimedStringStore store = ApiRegistry.requireApi(TimedStringStore.class);
            String pageName = store.finishPage(null, timestamp);
            EventNode.HostNode hostNode = new EventNode.HostNode(null, null);
            // The event is stamped with the current time; the caller's timestamp only goes to
            // finishPage.
            PageLoadEvent.Created event = new PageLoadEvent.Created(pageLoadContext, pageName, Instant.now());
            EventNode node = new EventNode.EventMetadataNode<>(event, null, UUID.randomUUID().toString());
            // Parent and child links are both set before dispatch, so the host node and its event
            // node reference each other when the tree receives them.
            node.parent = hostNode;
            hostNode.children.add(node);
            tree.dispatch(hostNode);
        }
    }

    @Override
    public final String getTAG() {
        return tag.tag;
    }
}

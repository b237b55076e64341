/*
 * Handles host add and remove events against a StateTree of EventNodes. An add just emits a page
 * event. A remove finds the host's node by id and, if a completed page event sits under it,
 * dispatches a Cancelled completion for it. It then detaches the node found under that id from its
 * parent. canHandle claims only HostEvent instances.
 */
package app.host.events;

import app.quavitia.ResultStack;
import app.events2.EventNode;
import logging.LogTagged;
import logging.Logger2;
import app.lookup.StateTree;
import app.outcome.AnalyticsEvent;
import app.outcome.Outcome;
import app.outcome.TelemetryErrorType;
import app.outcome.TrackerProvider;
import app.pageload.IsCompletedFilter;
import app.pageload.PageEventData;
import app.pageload.PageEvents;
import app.pageload.PageLoadEvent;

import handlers.PerformanceHandler;

import node.Node;

import java.util.UUID;

import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.sequences.SequencesKt;

public final class FrameHandler
        implements PerformanceHandler<EventNode>, LogTagged {

    public final Logger2 logger = new Logger2("HostSignalHandler");

    public final ResultStack host;

    public FrameHandler(ResultStack host) {
        this.host = host;
    }

    @Override
    public final boolean canHandle(AnalyticsEvent event) {

        // Any HostEvent subtype is claimed, though handle acts only on AddHost and RemoveHost.
        return event instanceof HostEvent;

    }

    @Override
    public final boolean handle(
            AnalyticsEvent event,
            StateTree<EventNode> tree
    ) {
        if (event instanceof HostEvent.AddHost) {

            PageEvents.emitPageEvent(
                    tree,
                    null,
                    null
            );

            return true;
        }


        if (event instanceof HostEvent.RemoveHost) {

            // The host node is found by its id, which the RemoveHost event carries.
            String hostId = ((HostEvent.RemoveHost) event).getHostId();

            Node hostNode = StateTree.findByKey(tree, hostId, null, 6);

            EventNode.HostNode host =
                    hostNode instanceof EventNode.HostNode ? (EventNode.HostNode) hostNode : null;

            // A missing id or a node of another type ends handling here with a
            // NullPointerException, before anything in the tree is changed.
            if (host == null) {
                TrackerProvider.getTracker();
                TelemetryErrorType errorType = TelemetryErrorType.IllegalState;
                TuplesKt.to("hostId", null);
                throw new NullPointerException();
            }

            // Searches again for the id, this time from the host node; a null result gives the
            // page-event search an empty sequence.
            Node parent =
                    (EventNode) StateTree.findByKey(tree, hostId, host, 4);

            // Look for the latest page event below the host node
            EventNode.EventMetadataNode latestPageEventNode =
                    (EventNode.EventMetadataNode) SequencesKt.firstOrNull(
                            SequencesKt.filter(
                                    ((parent == null)
                                            ? SequencesKt.emptySequence()
                                            : SequencesKt.filter(
                                                    CollectionsKt.asSequence(parent.children),
                                                    IsCompletedFilter.INSTANCE
                                            )),
                                    ContentTypeFilter.INSTANCE
                            )
                    );

            // The candidate is the first child, in child-list order, that passes both filters;
            // later matching children are never checked.
            PageLoadEvent latestParentPageLoadEvent = latestPageEventNode != null ? (PageLoadEvent) latestPageEventNode.getMetadata() : null;

            Node root = tree.root;

            // Only PageEventData metadata gets a closing event; other kinds, or no match, go
            // straight to removal.
            if (latestParentPageLoadEvent instanceof PageEventData lastEventData) {
                var cancelled = new Outcome.Cancelled(null);
                // Copies name and timestamp, takes an end time only from a TimedPageEvent, and
                // sets the outcome to Cancelled.
                PageLoadEvent.Completed completed = new PageLoadEvent.Completed(
                        null,
                        lastEventData.getPageName(),
                        lastEventData.getTimestamp(),
                        (lastEventData instanceof PageEventData.TimedPageEvent timed) ? timed.getEndTime() : null,
                        null,
                        null,
                        cancelled
                );
                // A random UUID gives each dispatched node its own key.
                tree.dispatch(new EventNode.EventMetadataNode<>(completed, hostId, UUID.randomUUID().toString()));
            }

            // Runs after the dispatch and from the root, so it sees the tree as the dispatch left
            // it.
            Node eventNode = StateTree.findByKey(tree,
                    hostId,
                    root,
                    4);

            // A node without a parent stays in place, yet the event still counts as handled.
            if (eventNode != null) {
                Node parentNode = eventNode.getParent();
                if (parentNode != null) {
                    parentNode.removeChild(eventNode);
                }
            }
            return true;
        }

        // Other HostEvent kinds reach here and are reported as not handled.
        return false;
    }

    @Override
    public final String getTAG() {
        return logger.tag;
    }


}

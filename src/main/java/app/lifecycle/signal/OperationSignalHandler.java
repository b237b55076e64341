/*
 * Turns lifecycle signals into timed operations kept in a state tree and a TimedStringStore. A
 * terminator signal finishes the first operation node the tree holds, dated at the signal's start
 * time and carrying its terminal outcome, then detaches that node. Unless the signal is skipped,
 * it then begins a new operation named after the signal and dispatches its node into the tree.
 * Other signals are only reported as unhandled telemetry.
 */
package app.lifecycle.signal;

import app.events2.EventNode;
import app.events2.ResultFinder;
import app.lookup.StateTree;
import app.outcome.Outcome;
import app.outcome.AnalyticsEvent;
import app.outcome.TrackerProvider;
import app.outcome.TelemetryErrorType;
import app.history.TimedStringStore;
import app.history.ResultMapper;
import app.module3.ApiRegistry;

import node.Node;

import tracing.TraceHandle;

import handlers.PerformanceHandler;

import logging.LogTagged;
import logging.Logger2;

import telemetry.OperationEvent;

import java.time.Instant;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

public final class OperationSignalHandler implements PerformanceHandler<EventNode>, LogTagged {
    public final Logger2 tag = new Logger2("OperationSignalHandler");

    @Override // handler.PerformanceHandler
    public final boolean canHandle(AnalyticsEvent analyticsEvent) {
        return analyticsEvent instanceof Signal;
    }

    @Override // handler.PerformanceHandler
    public final boolean handle(AnalyticsEvent analyticsEvent, StateTree<EventNode> stateTree) {
        boolean handled = false;
        if (analyticsEvent instanceof Signal) {
            Signal signal = (Signal) analyticsEvent;
            if (signal.isTerminator()) {
                Instant startTime = signal.getStartTime();
                Outcome terminalError = signal.getTerminalError();
                // Signals without a terminal error close the previous operation as Cancelled with
                // reason "terminator".
                if (terminalError == null) {
                    terminalError = new Outcome.Cancelled("terminator");
                }
                EventNode.OperationNode findFirstEntry = ResultFinder.findFirstEntry(stateTree);
                if (findFirstEntry != null) {
                    // The old operation ends at the same instant the new one starts, so
                    // consecutive operations leave no gap.
                    ApiRegistry.requireApi(TimedStringStore.class).finishOperation(findFirstEntry.getEvent().getSpanID(), startTime, ResultMapper.toResult(terminalError));
                    Node<EventNode> observer = findFirstEntry.parent;
                    if (observer != null) {
                        // The finished node leaves the tree (its parent) only after the store has recorded the
                        // finish, so the next lookup finds the operation that begins below.
                        observer.removeChild(findFirstEntry);
                    }
                }
                if (!signal.isSkipped()) {
                    Pair<TraceHandle, String> pair = ApiRegistry.requireApi(TimedStringStore.class).beginOperation(signal.getName(), signal.getStartTime());
                    // The new node stores the trace handle's id and the second string the store
                    // returned, alongside the signal.
                    String traceId = pair.component1().id;
                    String component2 = pair.component2();
                    stateTree.dispatch(new EventNode.OperationNode(new OperationEvent(signal, traceId, component2)));
                }
            } else {
                TrackerProvider.getTracker().trackEvent(TelemetryErrorType.UnhandledState, "Operations which are not terminators not currently handled", "OperationSignalHandler/handleOperation", MapsKt.mapOf(TuplesKt.to("operationName", signal.getName())));
            }
            handled = true;
        }
        return handled;
    }

    @Override // logging.LogTagged
    public final String getTAG() {
        return this.tag.name;
    }
}

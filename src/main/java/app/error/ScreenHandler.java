/*
 * Handles ErrorSignal events against a tree of event nodes; canHandle admits only ErrorSignal, and
 * handle checks the type again. On a match, handle finds the first entry in the tree. It records
 * an error outcome for that entry's span in the TimedStringStore API, then detaches the entry from
 * its parent.
 */
package app.error;

import app.quavitia.ResultStack;
import app.events2.EventNode;
import app.events2.ResultFinder;
import app.history.ResultMapper;
import app.history.TimedStringStore;
import logging.LogTagged;
import logging.Logger2;
import app.lookup.StateTree;
import app.module3.ApiRegistry;
import app.outcome.AnalyticsEvent;
import app.outcome.Outcome;

import handlers.PerformanceHandler;

import node.Node;

public final class ScreenHandler implements PerformanceHandler<EventNode>, LogTagged {
    public final Logger2 logger = new Logger2("HostSignalHandler");

    public ScreenHandler(ResultStack resultStack) {

    }


    @Override public boolean canHandle(AnalyticsEvent event) {
        return event instanceof ErrorSignal;
    }

    @Override public boolean handle(AnalyticsEvent event, StateTree<EventNode> stateTree) {
        if (!(event instanceof ErrorSignal)) return false;

        Outcome.Error error = new Outcome.Error();
        EventNode.OperationNode orig = ResultFinder.findFirstEntry(stateTree);
        if (orig != null) {
            ApiRegistry.requireApi(TimedStringStore.class)
                    .recordPhase(orig.getEvent().getSpanID(), null, ResultMapper.toResult(error));
            EventNode parent = orig.parent;
            if (parent != null) parent.removeChild(orig);
            // Returns true even when the entry had no parent to detach from; the method returns
            // false only when no entry was found.
            return true;
        }

        return false;
    }

    @Override public String getTAG() { return logger.tag; }

}

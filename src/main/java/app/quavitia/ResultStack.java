package app.quavitia;

import app.lifecycle.signal.PageLoadComplete;
import app.outcome.AnalyticsEvent;

import java.io.Serializable;
import java.util.LinkedList;

/**
 * Holds either a string or a linked list; push works only after the no-argument constructor.
 */
public final class ResultStack {
    public final Serializable items;

    public ResultStack(String str) {
        this.items = str;
    }

    public ResultStack() {
        this.items = new LinkedList();
    }

    /**
     * Throws ClassCastException if this was built from a string.
     */
    public void push(PageLoadComplete pageLoadComplete) {
        ((LinkedList) this.items).push(pageLoadComplete);
    }

    /**
     * The queued events, the latest pushed first; throws ClassCastException if this was built
     * from a string.
     */
    public LinkedList<AnalyticsEvent> getEvents() {
        return (LinkedList<AnalyticsEvent>) this.items;
    }
}

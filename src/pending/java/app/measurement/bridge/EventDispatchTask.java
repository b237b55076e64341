/*
 * Captures the arguments of one event and passes them unchanged to the owner's dispatchEvent when
 * run, so the dispatch can happen later on whichever thread executes the task.
 */
package app.measurement.bridge;

import android.os.Bundle;

public final class EventDispatchTask implements Runnable {

    public final EventHandler owner;
    public final String name;
    public final String origin;
    public final long timestamp;
    public final Bundle params;
    public final boolean immediate;
    public final boolean internal;
    public final boolean flag;
    /**
     * Always null. The constructor takes no parameter for it, and run passes it as dispatchEvent's
     * last argument.
     */
    public final String previousName;

    public EventDispatchTask(EventHandler owner,
                               String name, String origin, long timestamp, Bundle params, boolean immediate, boolean internal, boolean flag) {
        this.owner = owner;
        this.name = name;
        this.origin = origin;
        this.timestamp = timestamp;
        this.params = params;
        this.immediate = immediate;
        this.internal = internal;
        this.flag = flag;
        previousName = null;
    }

    @Override
    public final void run() {
        // The argument order must match dispatchEvent's parameters. The three booleans immediate,
        // internal and flag could be swapped without any compile error.
        this.owner.dispatchEvent(
                this.name,
                this.origin,
                this.timestamp,
                this.params,
                this.immediate,
                this.internal,
                this.flag,
                previousName);
    }
}

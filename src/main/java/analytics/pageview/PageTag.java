/*
 * Value that PageEventDispatcher reads from a view's R.id.pageEvent tag: the event name, and a
 * provider it calls for params at each event.
 */
package analytics.pageview;

import java.util.Map;

import kotlin.jvm.functions.Function0;

/**
 * Data class holding information about a tracking event
 */
public final class PageTag {
    public final String name;
    public final Function0<Map<String, Object>> params;
    public final PageEventDispatcher dispatcher;

    public PageTag(String name, MapBuilder paramsProvider, PageEventDispatcher dispatcher) {
        this.name = name;
        this.params = (Function0<Map<String, Object>>) (Function0) paramsProvider;
        this.dispatcher = dispatcher;
    }
}

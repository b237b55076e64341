package app.feedbackevents;

import analytics.pageview.EventParamsBuilder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Params of a chip toggle in the feedback survey: the button name and the tag that the survey's
 * tag provider gave at event time.
 */
public final class ChipEventData implements Function1<EventParamsBuilder, Unit> {
    public final String tag;
    /** Which of the survey's events these params belong to; the chips send 0. */
    public final int kind;

    public ChipEventData(String tag, int kind) {
        this.tag = tag;
        this.kind = kind;
    }

    @Override
    public final Unit invoke(EventParamsBuilder params) {
        // Value first, key second, matching addPair's argument order.
        params.addPair("chips", "buttonName");
        params.addPair(this.tag, "value");
        return Unit.INSTANCE;
    }
}

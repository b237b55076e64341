package app.feedbackevents;

import analytics.pageview.EventParamsBuilder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Params of the feedback survey's free-text box gaining focus: the button name only.
 */
public final class FeedbackBoxEventData implements Function1<EventParamsBuilder, Unit> {
    public static final FeedbackBoxEventData INSTANCE = new FeedbackBoxEventData();

    private FeedbackBoxEventData() {
    }

    @Override
    public final Unit invoke(EventParamsBuilder params) {
        params.addPair("feedbackBox", "buttonName");
        return Unit.INSTANCE;
    }
}

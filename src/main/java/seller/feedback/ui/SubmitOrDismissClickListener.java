/*
 * One click listener with two behaviours chosen by kind. Kind 0 submits feedback: it calls the
 * setup event's submit callback and, only when the model's rating is non-zero, tracks a
 * "submitFeedbackClick" event. That event carries the rating bar value, the comment text and the
 * selected tags. Other kinds close a Callout: they report its component pair to the default theme
 * callbacks when both exist, then run its close callback and dismiss it.
 */
package seller.feedback.ui;

import seller.feedback.tracking.FeedbackSubmitAction;

import analytics.pageview.PageTracker;

import android.content.Context;
import android.view.View;

import app.module3.ApiRegistry;
import app.state.pair.ComponentPair;
import app.state.pair.ThemeCallbacks;
import app.state.pair.ThemeCallbacksHolder;

import com.miroro.glass.seller.feedback.ui.feedback.SellerFeedbackFragment;

import java.util.Map;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.reflect.KProperty;

import living.design.widget.Callout;

import com.miroro.glass.seller.feedback.databinding.SellerFeedbackFragmentBinding;
import seller.feedback.survey.FeedbackEvent;

public final class SubmitOrDismissClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object extra;

    public SubmitOrDismissClickListener(int kind, Object target, Object extra) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    /** The feedback form's submit action (kind 0) for the given setup event. */
    public SubmitOrDismissClickListener(SellerFeedbackFragment fragment, FeedbackEvent.FeedbackSetupEvent event) {
        // The fragment goes into extra and the event into target, so case 0 casts them back in
        // that arrangement.
        this(0, event, fragment);
    }

    @Override
    public final void onClick(View view) {
        Object extra = this.extra;
        Object target = this.target;
        // kind 0: submit the feedback form; otherwise: close a callout
        switch (kind) {
            case 0: {
                KProperty<Object>[] properties = SellerFeedbackFragment.properties;
                FeedbackEvent.FeedbackSetupEvent event = (FeedbackEvent.FeedbackSetupEvent) target;
                event.onSubmitFeedback.invoke();
                // A model rating of 0 skips tracking, though onSubmitFeedback has already run by
                // this point.
                if (event.model.rating != 0) {
                    Pair[] pairs = new Pair[3];
                    String selectedTags = event.getSelectedTags.invoke();
                    SellerFeedbackFragment fragment = (SellerFeedbackFragment) extra;
                    SellerFeedbackFragmentBinding binding = fragment.getBinding();
                    // The tracked rating is read from the rating bar on screen, not from
                    // event.model.rating, and is sent as a string.
                    pairs[0] = TuplesKt.to("rating", String.valueOf(fragment.getBinding().feedbackView.getBinding().ratingBar.getRating()));
                    pairs[1] = TuplesKt.to("text",
                            String.valueOf(fragment.getBinding().feedbackView.getBinding().commentField.getEditText().getText()));
                    pairs[2] = TuplesKt.to("valueArray", selectedTags);
                    // The map carries the three keys rating, text and valueArray into the
                    // FeedbackSubmitAction.
                    Map map = MapsKt.mapOf(pairs);
                    PageTracker tracker = ApiRegistry.getPlatformApi(PageTracker.class);
                    FeedbackSubmitAction action = new FeedbackSubmitAction(map);
                    tracker.trackViewEvent(binding.getRoot(), "submitFeedbackClick", action);
                }
                return;
            }
            default: {
                Callout callout = (Callout) target;
                ComponentPair componentPair = callout.componentPair;
                if (componentPair != null) {
                    ThemeCallbacks callbacks = ThemeCallbacksHolder.defaultCallbacks;
                    if (callbacks != null) {
                        // extra is cast to Context here, unlike case 0 where it holds the
                        // fragment.
                        callbacks.onAttach((Context) extra, componentPair);
                    }
                }
                // onClose runs before dismiss, whether or not the theme callbacks were told.
                callout.onClose.invoke();
                callout.dismiss();
                return;
            }
        }
    }
}

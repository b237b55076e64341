/*
 * Reacts to any chip toggle in the feedback survey by rebuilding the selection from all chips,
 * reporting it, and then logging a chips view event. Each change maps every child of the layout's
 * chips flexbox through the checked-chip mapper, passes the resulting list to the selection
 * callback, and tracks an event on the layout root tagged with the value from the tag provider.
 */
package app.feedback;

import analytics.pageview.PageTracker;

import app.module3.ApiRegistry;

import androidx.core.view.ViewGroupKt;

import android.view.View;
import android.widget.CompoundButton;

import com.google.android.flexbox.FlexboxLayout;
import com.miroro.glass.seller.feedback.ui.feedback.view.SellerFeedbackSurveyLayout;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

public final class ChipCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final SellerFeedbackSurveyLayout layout;
    public final Function1<? super List<? extends String>, Unit> onSelectionChanged;
    public final Function0<String> tagProvider;

    public ChipCheckedListener(Function1<? super List<? extends String>, Unit> function1, SellerFeedbackSurveyLayout sellerFeedbackSurveyLayout, Function0<String> function0) {
        this.onSelectionChanged = function1;
        this.layout = sellerFeedbackSurveyLayout;
        this.tagProvider = function0;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean z) {
        SellerFeedbackSurveyLayout sellerFeedbackSurveyLayout = this.layout;
        Function1<? super List<? extends String>, Unit> function1 = this.onSelectionChanged;
        FlexboxLayout flexboxLayout = sellerFeedbackSurveyLayout.binding.chips;
        Sequence<View> children = ViewGroupKt.getChildren(flexboxLayout);
        // The list is rebuilt from the current state of every chip rather than from the toggled
        // button, so the callback receives the whole selection on each change.
        Sequence<String> map = SequencesKt.map(children, SellerFeedbackSurveyLayout.CheckedChipPredicate.INSTANCE);
        function1.invoke(SequencesKt.toList(map));
        View view = sellerFeedbackSurveyLayout.binding.root;
        String tag = this.tagProvider.invoke();
        // The tag provider is invoked on each change, so the event carries its current value; the
        // second ChipEventData argument is a fixed 0.
        ApiRegistry.getPlatformApi(PageTracker.class).trackViewEvent(view, "chips", new app.feedbackevents.ChipEventData(tag, 0));
    }

}

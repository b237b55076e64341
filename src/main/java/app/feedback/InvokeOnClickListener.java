/*
 * Adapts a Kotlin no-argument function into a click listener: each click runs the stored action,
 * whichever view was clicked.
 */
package app.feedback;

import android.view.View;

import com.miroro.glass.seller.feedback.ui.feedback.view.SellerFeedbackSurveyLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class InvokeOnClickListener implements View.OnClickListener {
    public final Function0<Unit> action;

    public InvokeOnClickListener(Function0<Unit> function0) {
        this.action = function0;
    }

    @Override
    public final void onClick(View view) {
        int i = SellerFeedbackSurveyLayout.DEFAULT_INDEX;
        this.action.invoke();
    }
}

/*
 * Tells the assist cohort form when a watched field loses focus; gaining focus does nothing, so
 * onFieldFocusLost runs once for each loss of focus.
 */
package auth.cohort.form;

import android.view.View;

import com.miroro.glass.auth.ui.dorreria.screens.form.AssistCohortFormFragment;

public final class CohortFocusListener implements View.OnFocusChangeListener {
    public final AssistCohortFormFragment fragment;

    public CohortFocusListener(AssistCohortFormFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        if (!hasFocus) {
            fragment.onFieldFocusLost();
        }
    }
}

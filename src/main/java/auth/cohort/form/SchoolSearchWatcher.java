/*
 * Turns typing in the school field into cohort searches run by the view model. Each accepted
 * change cancels the previous search job and launches a new one, while short text hides the result
 * list instead. Only afterTextChanged does any work; the other two callbacks are empty.
 */
package auth.cohort.form;

import android.view.View;
import app.analytics.info.AnalyticsInformation;
import app.assist.CohortMetaDataInput;
import app.assist.CohortType;
import app.cohort.StudentCohortDelayLambda;
import app.cohort.StudentCohortFormViewModel;

import android.text.Editable;
import android.text.TextWatcher;

import com.miroro.glass.auth.ui.dorreria.screens.form.StudentCohortFormFragment;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Job;

public final class SchoolSearchWatcher implements TextWatcher {
    public final StudentCohortFormFragment fragment;

    public SchoolSearchWatcher(StudentCohortFormFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        // A null editable or null text leaves the list and any running search untouched.
        if (editable != null) {
            String text = editable.toString();
            if (text != null) {
                int length = text.length();
                StudentCohortFormFragment fragment = this.fragment;
                // Together these checks require at least three characters: "ab" hides the result
                // list, while "abc" launches a search.
                if (length > 0 && text.length() > 2) {
                    StudentCohortFormViewModel viewModel = fragment.getViewModel();
                    // Analytics are read here and handed to the job, so the search carries the
                    // value current at this keystroke.
                    AnalyticsInformation analytics = fragment.analyticsInformation.getValue();
                    CohortType cohortType = CohortType.STUDENT;
                    CohortMetaDataInput input = new CohortMetaDataInput(cohortType, "school", text);
                    // Cancel the previous search before starting a new one.
                    Job searchJob = viewModel.getFormJob();
                    if (searchJob != null) {
                        searchJob.cancel(null);
                    }
                    // The new job is stored back on the view model so the next accepted keystroke
                    // can cancel it before launching its own.
                    viewModel.setFormJob(BuildersKt.launch(viewModel.scope(), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> StudentCohortDelayLambda.INSTANCE.delayThenCollectStudentCohort(viewModel, input, analytics, continuation)));
                } else {
                    fragment.getBinding().schoolResultsList.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence sequence, int start, int count, int after) {}

    @Override
    public final void onTextChanged(CharSequence sequence, int start, int before, int count) {}
}

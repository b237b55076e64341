/*
 * On click, gives the controller two UI actions in a single dispatchAll call: SAVE_CURRENT_SUMMARY
 * followed by a new ChallengeStep.
 */
package app.doctor.ui;

import android.view.View;

import java.util.ArrayList;

import app.challenge.steps.ChallengeStep;
import app.download2.AppController;
import app.download2.UserAction;
import app.flow2.UiAction;

import kotlin.collections.CollectionsKt;

public final class SaveSummaryClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View v) {
        AppController appController = AppController.INSTANCE;

        UiAction uiActions = new UiAction(UserAction.SAVE_CURRENT_SUMMARY);
        UiAction viewActions = new UiAction(new ChallengeStep());

        // The list keeps this order, so the save action comes before the step action.
        ArrayList<UiAction> actions = CollectionsKt.arrayListOf(uiActions, viewActions);
        appController.dispatchAll(actions);
    }
}

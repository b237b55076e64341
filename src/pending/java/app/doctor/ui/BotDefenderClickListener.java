/*
 * On click, sets the shared controller's defender type to BOT_DEFENDER, both in its own field and
 * in its bot state, then dispatches a UI action carrying a new BotScreen.
 */
package app.doctor.ui;

import android.view.View;

import screens.BotScreen;
import app.download2.AppController;
import app.download2.DefenderType;
import app.flow2.UiAction;

public final class BotDefenderClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View v) {
        AppController appController = AppController.INSTANCE;

        DefenderType defenderType = DefenderType.BOT_DEFENDER;
        appController.defenderType = defenderType;
        appController.botState.type = defenderType;

        UiAction action = new UiAction(new BotScreen());
        appController.dispatch(action);
    }
}

package ui.base;

import marker2.ContentModule;

import app.api3.ExtendedItem;

import logging.LogTagged;

import presenter.DataPresenter;

public interface Presenter<DM extends ContentModule, VS extends ExtendedItem, MT, DP extends DataPresenter<?>> extends LogTagged {
    DP getPresenter();
}

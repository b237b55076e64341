package ui.base;

import marker2.ContentModule;

import app.api3.ExtendedItem;

import logging.LogTagged;

import presenter.DataPresenter;

import java.util.List;

import tempo.ContentPresenterHolder;

public interface Presenter<DM extends ContentModule, VS extends ExtendedItem, MT, DP extends DataPresenter<?>> extends LogTagged {
    DP getPresenter();

    /** The holders of this presenter's delegate providers, those of its data presenter. */
    default List<ContentPresenterHolder> getHolders() {
        return getPresenter().getHolders();
    }
}

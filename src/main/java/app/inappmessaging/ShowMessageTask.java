/*
 * Runnable that shows one in-app message in a given activity when it runs. The BaseMessage passed
 * in is held through the InAppMessage interface.
 */
package app.inappmessaging;

import androidx.appcompat.app.AppCompatActivity;

import app.callout2.BaseMessage;

public final class ShowMessageTask implements Runnable {
    public final AppCompatActivity activity;
    public final InAppMessage presenter;

    public ShowMessageTask(BaseMessage baseMessage, AppCompatActivity appCompatActivity) {
        this.presenter = baseMessage;
        this.activity = appCompatActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.presenter.showIn(this.activity);
    }
}

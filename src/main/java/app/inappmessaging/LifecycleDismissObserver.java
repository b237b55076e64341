/*
 * Lifecycle observer that runs when an activity owner is destroyed. It drops the state of one
 * in-app message tied to that activity and asks the controller to clean up, logging when the
 * message was still tracked.
 */
package app.inappmessaging;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LifecycleOwner;

import java.lang.ref.WeakReference;
import java.util.Map;

import logging.Logger3;

public final class LifecycleDismissObserver implements androidx.lifecycle.DefaultLifecycleObserver {
    /**
     * Holds the activity weakly, so this observer does not keep it reachable.
     */
    public final WeakReference<AppCompatActivity> activityRef;
    public final ShowStateSource controller;
    public final InAppMessage message;

    public LifecycleDismissObserver(ShowStateSource showStateSource, WeakReference<AppCompatActivity> weakReference, InAppMessage inAppMessage) {
        this.controller = showStateSource;
        this.activityRef = weakReference;
        this.message = inAppMessage;
    }

    @Override
    public final void onDestroy(LifecycleOwner owner) {
        ShowStateSource showStateSource = this.controller;
        // The map is keyed by the WeakReference itself. WeakReference compares by identity, so
        // only this same reference instance finds the entry.
        Map map = (Map) showStateSource.getActivityMessages().get(this.activityRef);
        if (map != null && ((ShowStateSource.MessageState) map.remove(this.message.getId())) != null) {
            // An entry that is still present means the message was never dismissed before its
            // owner went away.
            Logger3.log("IAM.MessageController", "Lifecycle owner " + owner + " for message " + this.message + " destroyed before message is dismissed", null);
        }
        // Runs even when no entry was found.
        showStateSource.cleanup();
    }
}

/*
 * A queue item that is an in-app message, with a feature category, a display type and a way to
 * render it in an activity.
 */
package app.inappmessaging;

import androidx.appcompat.app.AppCompatActivity;

import app.callout2.MessageType;
import app.message.FeatureType;
import app.rules2.QueueItem;

public interface InAppMessage extends QueueItem {
    FeatureType getCategory();

    MessageType getDisplayType();

    void showIn(AppCompatActivity appCompatActivity);
}

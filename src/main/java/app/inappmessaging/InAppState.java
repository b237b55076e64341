/*
 * Exposes the visibility state flows and the top activity used by in-app messages.
 */
package app.inappmessaging;

import android.app.Activity;

import kotlinx.coroutines.flow.MutableStateFlow;

public interface InAppState {
    MutableStateFlow getVisibleFlow();

    MutableStateFlow getGlobalVisibleFlow();

    Activity getTopActivity();
}

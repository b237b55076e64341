package app.inappmessaging;

import android.app.Activity;

import kotlinx.coroutines.flow.V_2;

/**
 * Exposes message visibility flows and the current top activity.
 */
public interface InAppState {
    V_2 getVisibleFlow();

    V_2 getGlobalVisibleFlow();

    Activity getTopActivity();
}

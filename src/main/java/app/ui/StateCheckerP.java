/*
 * Returns only when the first entry of StateSwitchMap.ordinalMap is 1. Any other value throws
 * NoWhenBranchMatchedException.
 */
package app.ui;

import app.state.StateSwitchMap;

import kotlin.NoWhenBranchMatchedException;

public final class StateCheckerP {

    public static final void checkStateHandled() {
        switch (StateSwitchMap.ordinalMap[0]) {
            case 1:
                return;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }
}

package app.zenrevan;

import androidx.navigation.NavOptions;

public final class NavAnimationDefaults {
    // Last four values are the enter, exit, pop-enter and pop-exit animation resources.
    public static final NavOptions defaultNavOptions = new NavOptions(
            false,
            false,
            -1,
            false,
            false,
            2130772034,
            2130772035,
            2130772033,
            2130772036);
}

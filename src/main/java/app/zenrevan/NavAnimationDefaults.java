package app.zenrevan;

import androidx.navigation.NavOptions;
import com.miroro.android.seller.R;

public final class NavAnimationDefaults {
    // Last four values are the enter, exit, pop-enter and pop-exit animation resources.
    public static final NavOptions defaultNavOptions = new NavOptions(
            false,
            false,
            -1,
            false,
            false,
            R.anim.nav_options_enter,
            R.anim.nav_options_exit,
            R.anim.nav_options_pop_enter,
            R.anim.nav_options_pop_exit);
}

/*
 * Records navigation steps in the order they are called. Each method appends one action to the
 * public actions list and returns this, so calls can be chained.
 */
package bottomnav;

import android.os.Parcelable;

import java.util.ArrayList;

import app.navigation6.HomeTab;
import app.navigation6.RouteFactory;

public final class NavigationStackBuilder implements RouteFactory {

    public final ArrayList actions = new ArrayList<>();

    @Override
    public final NavigationStackBuilder buildRoute(HomeTab homeTab) {
        actions.add(new NavigationTabAction(homeTab));
        return this;
    }

    public final NavigationStackBuilder popTo(Parcelable parcelable, boolean inclusive) {
        // A true inclusive selects POP_INCLUSIVE and a false one selects POP_EXCLUSIVE; the
        // parcelable is passed along as the pop target.
        actions.add(new PopBackStackCommand(inclusive ? PopBackStackCommand.PopMode.POP_INCLUSIVE : PopBackStackCommand.PopMode.POP_EXCLUSIVE, parcelable));
        return this;
    }
}

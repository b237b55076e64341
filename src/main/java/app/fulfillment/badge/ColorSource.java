package app.fulfillment.badge;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Groups the badge, primary-info and image binders with the rating and view-all actions.
 */
public interface ColorSource {
    EmptyViewBinder getBadge();

    NoopPairListener getPrimaryInfo();

    NoopStateListener getImages();

    Function2<ItemModel, Double, Unit> getRatingAction();

    Function1<ItemModel, Unit> getViewAllAction();
}

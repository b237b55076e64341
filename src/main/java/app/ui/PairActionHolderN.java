/*
 * Holds a two-argument tile-event callback that starts as NoOpPairLambda.INSTANCE, plus a flag
 * that is always false.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.fulfillment.badge.ItemModel;
import seller.sections.TileEvent;

public final class PairActionHolderN {
    public final boolean enabled = false;
    public Function2<? super TileEvent, ? super ItemModel, Unit> onPairAction = NoOpPairLambda.INSTANCE;
}

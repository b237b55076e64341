package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.analytics7.QuantityChangeCallback;
import app.fulfillment.badge.VisibilityUtils;
import app.fulfillment.badge.ItemModel;

import living.design.widget.Button;
import living.design.widget.Tag;

/**
 * Binds the visibility of a tag and a button through VisibilityUtils, using the always-false
 * enabled flag. The tag gets the available-state lambda and the button the unavailable-state
 * lambda. onItemClick starts as ConsumerNoOpLambda.INSTANCE.
 */
public final class TagButtonBinder {
    public final boolean enabled = false;
    public Function1<? super ItemModel, Unit> onItemClick = ConsumerNoOpLambda.INSTANCE;

    public final void applyTagAndButton(ItemModel itemModel, boolean replaceBadge, Tag tag, Button button, QuantityChangeCallback callback) {
        boolean enabledLocal = this.enabled;
        VisibilityUtils.bindVisibility(tag, null, enabledLocal, AvailableVisibilityLambda.INSTANCE);
        VisibilityUtils.bindVisibility(button, null, enabledLocal, UnavailableVisibilityLambda.INSTANCE);
    }
}

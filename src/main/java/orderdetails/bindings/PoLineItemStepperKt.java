/*
 * Builds the list binding delegate for PoLineItem rows by pairing an item binder with a renderer
 * set up from the given callbacks and flags. The bitmask i lets callers take Kotlin-style defaults
 * for the last three arguments.
 */
package orderdetails.bindings;

import com.miroro.glass.seller.orders.service.PoLineItem;

import ui.binding2.BindingDelegate;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class PoLineItemStepperKt {
    public static final BindingDelegate createPoLineItemStepper(Function3 onQuantityChangeRequest, Function2 onStatusInfoClick, boolean isCompact, boolean canEditQuantity, int i) {
        // Bits of i mark which arguments take their defaults.
        if ((i & 2) != 0) {
            onStatusInfoClick = StringPairNoOpKt.getStringPairNoOp();
        }
        if ((i & 4) != 0) {
            isCompact = false;
        }
        if ((i & 8) != 0) {
            canEditQuantity = true;
        }
        OrderItemRenderer renderer = new OrderItemRenderer(isCompact, canEditQuantity, onStatusInfoClick, onQuantityChangeRequest);
        return new BindingDelegate(PoLineItem.class, new OrderItemBinder(), renderer, ContextIgnoringLambdaCKt.getContextIgnoringLambdaC());
    }
}

/*
 * Platform API contract for a suspending seller action that takes the activity and a
 * ClearPrintFlagAction and yields a Boolean.
 */
package seller.base;

import com.miroro.glass.seller.common.shared.ui.SellerBaseActivity;
import com.miroro.glass.seller.common.shared.ui.ClearPrintFlagAction;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.module3.PlatformApi;

public interface SellerActivityActions extends PlatformApi {

    /**
     * In suspend form the Boolean comes back through the continuation, and the returned Object may
     * be a suspension marker.
     */
    @Nullable
    Object handleSellerAction(@NotNull SellerBaseActivity sellerBaseActivity, @NotNull ClearPrintFlagAction printContextAction, @NotNull Continuation<? super Boolean> $completion);
}

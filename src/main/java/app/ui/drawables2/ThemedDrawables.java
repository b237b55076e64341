/*
 * Holds themed icons for password rule status as static ThemedDrawableProviders, each pairing a
 * theme attribute id with a drawable resource id. The static properties array carries four
 * KProperty entries naming getters that return ThemedDrawable. Java runs static initializers from
 * top to bottom, so the array exists before INSTANCE and the providers are created.
 */
package app.ui.drawables2;

import app.context.ThemedDrawableProvider;

import executors.ScheduledExecutorProvider;

import kotlin.reflect.KProperty;

public final class ThemedDrawables {

    public static final KProperty<Object>[] properties = new KProperty[]{ScheduledExecutorProvider.createProperty(ThemedDrawables.class, "sellerAccountIconPasswordRuleStatusIcCheckGreen",
            "getSellerAccountIconPasswordRuleStatusIcCheckGreen()Ldesign/foundation/utils/drawable/ThemedDrawable;", 0),
            ScheduledExecutorProvider.createProperty(ThemedDrawables.class, "sellerAccountIconPasswordRuleStatusIcCloseRed",
            "getSellerAccountIconPasswordRuleStatusIcCloseRed()Ldesign/foundation/utils/drawable/ThemedDrawable;", 0),
            ScheduledExecutorProvider.createProperty(ThemedDrawables.class, "sellerAccountIconPasswordRuleStatusTransparent",
            "getSellerAccountIconPasswordRuleStatusTransparent()Ldesign/foundation/utils/drawable/ThemedDrawable;", 0),
            ScheduledExecutorProvider.createProperty(ThemedDrawables.class, "sellerAccountIconShimmerOutline",
            "getSellerAccountIconShimmerOutline()Ldesign/foundation/utils/drawable/ThemedDrawable;", 0)};
    /**
     * Single shared instance; the class declares no instance fields, so the instance only gives a
     * handle to the static members.
     */
    public static final ThemedDrawables INSTANCE = new ThemedDrawables();
    /**
     * The green check, red close and transparent providers are each created once at class load and
     * shared by all callers.
     */
    public final static ThemedDrawableProvider checkGreenIcon = new ThemedDrawableProvider(R.attr.seller_account_icon_password_rule_status_ic_check_green, R.drawable.seller_account_icon_password_rule_status_ic_check_green);
    public final static ThemedDrawableProvider closeRedIcon = new ThemedDrawableProvider(R.attr.seller_account_icon_password_rule_status_ic_close_red, R.drawable.seller_account_icon_password_rule_status_ic_close_red);
    public final static ThemedDrawableProvider transparentIcon = new ThemedDrawableProvider(R.attr.seller_account_icon_password_rule_status_transparent, R.drawable.seller_account_icon_password_rule_status_transparent);
}

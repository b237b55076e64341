/*
 * Exposes the seller feedback icons as three static ThemedDrawableProvider fields, each pairing a
 * theme attribute with a drawable resource. A static initializer then builds a matching array of
 * three property descriptors and a singleton instance.
 */
package seller.feedback5;

import app.context.ThemedDrawableProvider;

import com.miroro.android.seller.R;
import executors.ScheduledExecutorProvider;

import kotlin.reflect.KProperty;

public final class SellerFeedbackIcons {
    /**
     * Holds one descriptor per provider field, in the same order as those fields. Each descriptor
     * names a getter that returns a ThemedDrawable.
     */
    public static final KProperty<Object>[] iconProperties;
    public static final SellerFeedbackIcons instance;
    public static final ThemedDrawableProvider feedbackPrompt = new ThemedDrawableProvider(R.attr.sellerFeedbackIconsFeedbackPrompt, R.drawable.seller_feedback_icons_feedback_prompt);
    public static final ThemedDrawableProvider feedbackPromptGiveFeedback = new ThemedDrawableProvider(R.attr.sellerFeedbackIconsFeedbackPromptGiveFeedback, R.drawable.seller_feedback_icons_feedback_prompt_give_feedback);
    public static final ThemedDrawableProvider rateOnPlayStore = new ThemedDrawableProvider(R.attr.sellerFeedbackIconsRateOnPlayStore, R.drawable.seller_feedback_icons_rate_on_play_store);

    static {
        iconProperties = new KProperty[]{ScheduledExecutorProvider.createProperty(SellerFeedbackIcons.class, "sellerFeedbackIconFeedbackPrompt", "getSellerFeedbackIconFeedbackPrompt()Ldesign/foundation/utils/drawable/ThemedDrawable;", 0), ScheduledExecutorProvider.createProperty(SellerFeedbackIcons.class, "sellerFeedbackIconFeedbackPromptGiveFeedback", "getSellerFeedbackIconFeedbackPromptGiveFeedback()Ldesign/foundation/utils/drawable/ThemedDrawable;", 0), ScheduledExecutorProvider.createProperty(SellerFeedbackIcons.class, "sellerFeedbackIconRateOnPlayStore", "getSellerFeedbackIconRateOnPlayStore()Ldesign/foundation/utils/drawable/ThemedDrawable;", 0)};
        // The provider fields are declared with initializers above this block, so they are already
        // set when the instance is created. Static initialization runs in source order.
        instance = new SellerFeedbackIcons();
    }
}

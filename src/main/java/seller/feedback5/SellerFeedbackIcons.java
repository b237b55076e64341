package seller.feedback5;

import app.context.ThemedDrawableProvider;

import executors.ScheduledExecutorProvider;

import kotlin.reflect.KProperty;

/**
 * Themed drawables for the seller feedback prompts, each pairing a theme attribute with a fallback
 * drawable resource.
 */
public final class SellerFeedbackIcons {
    public static final KProperty<Object>[] iconProperties;
    public static final SellerFeedbackIcons instance;
    public static final ThemedDrawableProvider feedbackPrompt = new ThemedDrawableProvider(2130971174, 2131232048);
    public static final ThemedDrawableProvider feedbackPromptGiveFeedback = new ThemedDrawableProvider(2130971175, 2131232049);
    public static final ThemedDrawableProvider rateOnPlayStore = new ThemedDrawableProvider(2130971176, 2131232050);

    static {
        // The array order, prompt, give feedback, then rate, matches the three provider fields;
        // indexing depends on this order.
        iconProperties = new KProperty[]{ScheduledExecutorProvider.createProperty(SellerFeedbackIcons.class, "sellerFeedbackIconFeedbackPrompt", "getSellerFeedbackIconFeedbackPrompt()Ldesign/foundation/utils/drawable/ThemedDrawable;", 0), ScheduledExecutorProvider.createProperty(SellerFeedbackIcons.class, "sellerFeedbackIconFeedbackPromptGiveFeedback", "getSellerFeedbackIconFeedbackPromptGiveFeedback()Ldesign/foundation/utils/drawable/ThemedDrawable;", 0), ScheduledExecutorProvider.createProperty(SellerFeedbackIcons.class, "sellerFeedbackIconRateOnPlayStore", "getSellerFeedbackIconRateOnPlayStore()Ldesign/foundation/utils/drawable/ThemedDrawable;", 0)};
        // Created after the property array so the array is set when the instance exists.
        instance = new SellerFeedbackIcons();
    }
}

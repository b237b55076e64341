package app.seller.feedback;

import app.module3.ApiRegistry;

/**
 * static [SellerFeedbackSettings] instance to get settings.
 */
public final class SellerFeedbackSettingsKt {
    /**
     * Fails through requireApi if no SellerFeedbackSettings is registered.
     */
    public static final SellerFeedbackSettings provide() {
        return ApiRegistry.requireApi(SellerFeedbackSettings.class);    }
}

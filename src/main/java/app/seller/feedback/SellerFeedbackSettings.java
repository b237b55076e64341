package app.seller.feedback;

import java.util.List;

/**
 * Remote settings of the seller feedback prompts: which triggers may prompt, the day thresholds
 * between prompts, the session time and the build variant (0 for internal builds).
 */
public interface SellerFeedbackSettings {
    int getSessionActiveTimeInSeconds();

    int getTimeToBeElapsedAfterLogin();

    int getCoolOffPeriodAfterFirstAutoPrompt();

    int getTimeToBeElapsedAfterFirstPrompt();

    int getTimeToBeElapsedAfterSecondPrompt();

    int getCoolOffPeriodAfterSecondAutoPrompt();

    int getFeedbackType();

    List<String> getEnabledDelightPointList();

    boolean isSellerRateOnPlayStoreEnabled();
}

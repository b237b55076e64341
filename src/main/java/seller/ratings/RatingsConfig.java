/*
 * Describes the ratings feedback presenter, with SellerFeedbackApi as its type and a fixed ratings
 * URL as its id.
 */
package seller.ratings;

import seller.feedback.api.SellerFeedbackApi;
import seller.feedback3.FeedbackPresenter;

public final class RatingsConfig implements FeedbackPresenter {
    public final String url;

    public RatingsConfig() {
        this(0);
    }

    public RatingsConfig(int i) {
        this.url = "https://seller.example/aurora/v1/ratings/";
    }

    @Override
    public Class<SellerFeedbackApi> getType() {
        return SellerFeedbackApi.class;
    }

    @Override
    public String getId() {
        // Every instance returns the same fixed URL as its id.
        return this.url;
    }
}

/*
 * Marker type: a TypedProvider fixed to SellerFeedbackApi that adds no members.
 */
package seller.feedback3;

import app.registry.TypedProvider;

import seller.feedback.api.SellerFeedbackApi;

public interface FeedbackPresenter extends TypedProvider<SellerFeedbackApi> {
}

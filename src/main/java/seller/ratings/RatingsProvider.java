/*
 * Supplies one ProviderEntry that pairs RatingsConfig with RatingsPresenterFactory.INSTANCE as the
 * ratings feedback presenter.
 */
package seller.ratings;

import app.registry.ProviderEntry;

import seller.feedback3.FeedbackPresenter;
import seller.feedback3.FeedbackPresenterProvider;

public final class RatingsProvider implements FeedbackPresenterProvider {
    public final ProviderEntry<FeedbackPresenter> presenter;

    public RatingsProvider(int i) {
        // The entry is built once here, so getPresenter returns the same object on each call.
        this.presenter = new ProviderEntry<>(RatingsConfig.class, RatingsPresenterFactory.INSTANCE);
    }

    @Override
    public ProviderEntry<FeedbackPresenter> getPresenter() {
        return this.presenter;
    }
}

/*
 * Hands out the registry entry through which a FeedbackPresenter is obtained.
 */
package seller.feedback3;

import app.registry.ProviderEntry;

public interface FeedbackPresenterProvider {
    ProviderEntry<FeedbackPresenter> getPresenter();
}

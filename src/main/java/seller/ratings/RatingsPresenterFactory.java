package seller.ratings;

import kotlin.jvm.functions.Function0;

/**
 * Builds the ratings feedback presenter when RatingsProvider's registry entry is first asked for it.
 */
public final class RatingsPresenterFactory implements Function0<RatingsConfig> {
    public static final RatingsPresenterFactory INSTANCE = new RatingsPresenterFactory();

    private RatingsPresenterFactory() {
    }

    @Override
    public RatingsConfig invoke() {
        return new RatingsConfig();
    }
}

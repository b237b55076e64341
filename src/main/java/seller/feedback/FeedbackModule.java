/*
 * Declares an AppScope subclass with one shared static instance created under a fixed lifetime id.
 */
package seller.feedback;

import datastore.AppScope;

public final class FeedbackModule extends AppScope {

    public static final FeedbackModule instance = new FeedbackModule("com.miroro.glass.seller.feedback");

    public FeedbackModule(String lifetimeId) {
        super(lifetimeId);
    }
}

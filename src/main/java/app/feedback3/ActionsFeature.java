/*
 * TypedProvider for FeedbackApi whose id is a fixed base address string and whose type is
 * FeedbackApi's class.
 */
package app.feedback3;

import app.registry.TypedProvider;

public final class ActionsFeature implements TypedProvider<FeedbackApi> {
    public final String baseUrl;
    public final Class<FeedbackApi> targetClass;

    public ActionsFeature() {
        this(0);
    }

    /**
     * The int argument is ignored; both constructors set the same two fields.
     */
    public ActionsFeature(int i) {
        this.baseUrl = "https://beacon.example/beacon/prod/";
        this.targetClass = FeedbackApi.class;
    }

    @Override
    public String getId() {
        return this.baseUrl;
    }

    @Override
    public Class<FeedbackApi> getType() {
        return this.targetClass;
    }
}

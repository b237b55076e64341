package app.seller.flags2;

import kotlin.jvm.functions.Function2;

/**
 * The hearting controller's state factory: builds a new immutable state from its two flags, in
 * the order DefaultHeartingState takes them (hearted first, then enabled).
 */
public final class BooleanPairMapper implements Function2<Boolean, Boolean, HeartingState> {
    /** The controller whose states this factory builds. */
    public final DefaultHeartingController<HeartingState> controller;

    public BooleanPairMapper(DefaultHeartingController<HeartingState> controller) {
        this.controller = controller;
    }

    @Override
    public final HeartingState invoke(Boolean hearted, Boolean enabled) {
        return new DefaultHeartingState(hearted.booleanValue(), enabled.booleanValue());
    }
}

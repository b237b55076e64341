package vote;

import kotlin.jvm.functions.Function3;

/**
 * Builds the controller's vote data from the two totals and the current vote; each call returns a
 * new snapshot, so a change always replaces the data wholesale.
 */
public final class VoteStateFactory implements Function3<Integer, Integer, VoteType, VoteData> {
    public final ThumbsUpDownController<VoteData> controller;

    public VoteStateFactory(ThumbsUpDownController<VoteData> controller) {
        this.controller = controller;
    }

    @Override
    public final VoteData invoke(Integer upCount, Integer downCount, VoteType state) {
        return new VoteSnapshot(upCount, downCount, state);
    }
}

/*
 * Holds the current vote for a ThumbsUpDownView and turns thumbs-up and thumbs-down actions into
 * new counts. Each action reads the current vote's ordinal and builds fresh vote data through the
 * factory. render then pushes the counts and vote to the view as a ThumbsUpDownViewState.
 */
package vote;

import com.miroro.glass.ui.shared.vote.ThumbsUpDownView;

import controller.BaseController;

import logging.LogTagged;
import logging.Logger2;

public final class ThumbsUpDownController<M extends VoteData> extends BaseController<ThumbsUpDownView, VoteData> implements ThumbsUpDownViewController, LogTagged {

    public final Logger2 logger = new Logger2("DefaultThumbsUpDownViewController");

    public final VoteStateFactory voteStateFactory = new VoteStateFactory((ThumbsUpDownController<VoteData>) (ThumbsUpDownController) this);

    public M voteData;

    public ThumbsUpDownController() {
        super("DefaultThumbsUpDownViewController");
        // Starts at zero up, zero down and no vote.
        voteData = (M) voteStateFactory.invoke(0, 0, VoteType.NONE);
    }

    @Override
    public final String getTAG() {
        return this.logger.tag;
    }

    @Override
    public final void thumbsUp() {
        // By current ordinal: 0 takes one from up and sets NONE. 1 moves one from down to up, so 5
        // up and 3 down become 6 and 2. 2 adds one up. Any other ordinal changes nothing.
        int ordinal = voteData.getState().ordinal();
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal == 2) {
                    updateState(voteData.getUpCount() + 1, voteData.getDownCount(), VoteType.THUMBS_UP);
                    return;
                }
                return;
            }
            updateState(voteData.getUpCount() + 1, voteData.getDownCount() - 1, VoteType.THUMBS_UP);
            return;
        }
        updateState(voteData.getUpCount() - 1, voteData.getDownCount(), VoteType.NONE);
    }

    @Override
    public final void thumbsDown() {
        // Ordinal 0 moves one from up to down as THUMBS_DOWN, 1 takes one from down and sets NONE,
        // 2 adds one down, and others do nothing.
        int ordinal = voteData.getState().ordinal();
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal == 2) {
                    updateState(voteData.getUpCount(), voteData.getDownCount() + 1, VoteType.THUMBS_DOWN);
                    return;
                }
                return;
            }
            updateState(voteData.getUpCount(), voteData.getDownCount() - 1, VoteType.NONE);
            return;
        }
        updateState(voteData.getUpCount() - 1, voteData.getDownCount() + 1, VoteType.THUMBS_DOWN);
    }

    @Override
    public final void render() {
        ThumbsUpDownViewState thumbsUpDownViewState = new ThumbsUpDownViewState(voteData.getUpCount(), voteData.getDownCount(), voteData.getState());
        // If viewRef yields null, nothing is drawn, but voteData has still changed.
        ThumbsUpDownView v = viewRef.get();
        if (v != null) {
            v.setViewState(thumbsUpDownViewState);
        }
    }

    /**
     * Replaces voteData instead of mutating it, then renders, so every vote change reaches the
     * view at once.
     */
    public final void updateState(int upCount, int downCount, VoteType voteType) {
        this.voteData = (M) this.voteStateFactory.invoke(upCount, downCount, voteType);
        render();
    }
}

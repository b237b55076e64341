package vote;

import viewstate.ViewState;

/**
 * Plain copy of the counts and state handed to the view for rendering.
 */
public final class ThumbsUpDownViewState implements ViewState {
    public final int downCount;
    public final VoteType state;
    public final int upCount;

    public ThumbsUpDownViewState(int i, int i2, VoteType voteType) {
        this.upCount = i;
        this.downCount = i2;
        this.state = voteType;
    }
}

package vote;

import viewstate.ViewState;

/**
 * Plain copy of the counts and state handed to the view for rendering.
 */
public final class ThumbsUpDownViewState implements ViewState {
    public final int downCount;
    public final VoteType state;
    public final int upCount;

    public ThumbsUpDownViewState(int upCount, int downCount, VoteType voteType) {
        this.upCount = upCount;
        this.downCount = downCount;
        this.state = voteType;
    }

    /** Up count, down count and vote, in the order the view destructures them. */
    public final int component1() {
        return upCount;
    }

    public final int component2() {
        return downCount;
    }

    public final VoteType component3() {
        return state;
    }
}

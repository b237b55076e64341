/*
 * Immutable VoteData: the up count, down count and current VoteType are fixed at construction, so
 * any change to a vote needs a new instance rather than an update.
 */
package vote;

public final class VoteSnapshot implements VoteData {
    public final int downCount;
    public final VoteType state;
    public final int upCount;

    public VoteSnapshot(int upCount, int downCount, VoteType voteType) {
        this.upCount = upCount;
        this.downCount = downCount;
        this.state = voteType;
    }

    @Override
    public final VoteType getState() {
        return this.state;
    }

    @Override
    public final int getUpCount() {
        return this.upCount;
    }

    @Override
    public final int getDownCount() {
        return this.downCount;
    }
}

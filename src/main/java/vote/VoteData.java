/*
 * Read access to up and down vote counts and the current VoteType.
 */
package vote;

public interface VoteData {
    int getDownCount();

    VoteType getState();

    int getUpCount();
}

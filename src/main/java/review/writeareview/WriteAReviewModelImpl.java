/*
 * An empty RewardModel implementation with no state or behaviour of its own.
 */
package review.writeareview;

public final class WriteAReviewModelImpl implements RewardModel {}

package review.writeareview;

/**
 * The model of the write-a-review banner, the type its controller binds to the banner view; the
 * controller creates a WriteAReviewModelImpl.
 */
public interface RewardModel {
}

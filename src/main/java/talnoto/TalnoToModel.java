package talnoto;

/**
 * The model of the swipeable image view at one position, which TalnoToViewController builds
 * through its provider each time the position changes. It adds no members of its own.
 */
public interface TalnoToModel {
}

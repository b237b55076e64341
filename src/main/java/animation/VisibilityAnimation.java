package animation;

/**
 * Animates a view's content into sight and out of it.
 */
public interface VisibilityAnimation {
    void animateIn();

    void animateOut();
}

package carouselview;

/**
 * The controller of a product carousel, as its host (app.carousel.ViewControllerHost) hands it
 * out. Callers only pass it along; none reads a member of it.
 */
public interface CarouselViewController {
}

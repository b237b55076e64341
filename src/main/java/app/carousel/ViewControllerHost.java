/*
 * Contract for a host that exposes its CarouselViewController and a refresh call.
 */
package app.carousel;

import carouselview.CarouselViewController;

public interface ViewControllerHost {
    CarouselViewController getController();

    void refresh();
}

/*
 * Controller for an InteractiveImageCarousel fed by an IndexProvider; the snap helper hands it the
 * carousel's LinearLayoutManager on each snap lookup.
 */
package app.tempo.carousel;

import androidx.recyclerview.widget.LinearLayoutManager;

import viewcomponent.ViewController;

import com.miroro.glass.tempo.shared.component.interactiveimagecarousel.view.InteractiveImageCarousel;

public interface ImageCarouselSnapListener extends ViewController<InteractiveImageCarousel, IndexProvider> {
    void attachLayoutManager(LinearLayoutManager layoutManager);
}

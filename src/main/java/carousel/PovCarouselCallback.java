/*
 * Binds ViewController to PovCarouselView and adds no members.
 */
package carousel;

import com.miroro.glass.tempo.shared.component.povcarousel.ui.view.PovCarouselView;

import viewcomponent.ViewController;

public interface PovCarouselCallback extends ViewController<PovCarouselView, Object> {
}

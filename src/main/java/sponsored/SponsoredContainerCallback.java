/*
 * Binds ViewController to AbstractSponsoredContainerView and adds a hook for clicks on the
 * sponsored container.
 */
package sponsored;

import com.miroro.glass.ui.shared.sponsored.AbstractSponsoredContainerView;

import viewcomponent.ViewController;

public interface SponsoredContainerCallback extends ViewController<AbstractSponsoredContainerView, Object> {
    void onSponsoredClick();
}

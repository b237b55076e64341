/*
 * Controller contract for a LanvoDorView driven by LanvoDorState: reset, show and hide hooks,
 * attach and ready checks, and binding a pov at an index out of a count.
 */
package lanvodor;

import com.miroro.glass.tempo.shared.component.lanvodor.ui.view.LanvoDorView;

import hero.pov.LanvoDor;

import viewcomponent.ViewController;

public interface LanvoDorAdView extends ViewController<LanvoDorView, LanvoDorState> {

    void onReset();

    void onShow();

    void onHide();

    boolean isAttached();

    boolean isReady();

    void bind(LanvoDor pov, int index, int count);
}

/*
 * Fixes the generic ViewController contract to a StateAwareButtonView driven by a MenuItem2 model.
 */
package lists.stateawarebutton;

import com.miroro.glass.lists.view.stateawarebutton.StateAwareButtonView;

import viewcomponent.ViewController;

import ui.menu.MenuItem2;

public interface StateAwareButtonViewControllerContract extends ViewController<StateAwareButtonView, MenuItem2> {
}

/*
 * Marker interface that narrows ViewController to subscribe button views with an Object state.
 */
package subscribe;

import com.miroro.glass.ui.product.tile.subscriptions.AbstractSubscribeButtonView;

import viewcomponent.ViewController;

public interface SubscribeButtonController extends ViewController<AbstractSubscribeButtonView, Object> {

}

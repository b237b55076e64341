package app.itemrequest;

import com.miroro.glass.marketplace.api.specialrequest.ElsaTraView;

import viewcomponent.ViewController;

import elsatra.ElsaTraData;

/**
 * Binds an ElsaTraView to ElsaTraData through the shared view controller
 * contract.
 */
public interface ElsaTraContract extends ViewController<ElsaTraView, ElsaTraData> {
}

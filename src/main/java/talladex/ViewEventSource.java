/*
 * Narrows TypedProvider to TallaDexApi without adding members.
 */
package talladex;

import app.seller.payments.TallaDexApi;
import app.registry.TypedProvider;

public interface ViewEventSource extends TypedProvider<TallaDexApi> {
}

/*
 * Generic final class that implements Subscription and Refreshable but declares no members of its
 * own.
 */
package navigation;

import app.callbacks2.Refreshable;
import app.subscription.Subscription;

public final class ObservableSubscriber<T> implements Subscription, Refreshable {
}

/*
 * Abstract base with no members of its own that gives subclasses the PolicyType interface.
 */
package events;

import app.marketplace.item.PolicyType;

public abstract class BaseEvent implements PolicyType {
    public BaseEvent() {
    }
}

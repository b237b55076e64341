/*
 * An Identifiable type for seller feature modules that adds no members.
 */
package app.notifications;

import app.registry.Identifiable;

public interface SellerFeatureModule extends Identifiable {}

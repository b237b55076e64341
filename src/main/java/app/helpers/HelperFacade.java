/*
 * Implements ExtendedItem and Refreshable while declaring no members of its own.
 */
package app.helpers;

import app.api3.ExtendedItem;
import app.callbacks2.Refreshable;

public final class HelperFacade implements ExtendedItem, Refreshable {
}

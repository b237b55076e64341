/*
 * Empty final implementation of ExtendedItem that adds no members.
 */
package app.navigation8;

import app.api3.ExtendedItem;

public final class NoOpCallback implements ExtendedItem {

}

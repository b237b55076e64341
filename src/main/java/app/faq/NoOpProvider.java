/*
 * Implements ExtendedItem without declaring any members of its own.
 */
package app.faq;

import app.api3.ExtendedItem;

public final class NoOpProvider implements ExtendedItem {
}
